package com.cylezo.mygpslocation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.cylezo.mygpslocation.pro.R;

import app.injection.PlacesViewModel;

public class DeletePlaceDialog
extends DialogFragment {

	/**
	 * The id is stored under key "i" and read back with that same key in g2, so the two must
	 * change together.
	 */
	static DeletePlaceDialog newInstance(long id) {
		DeletePlaceDialog dpd = new DeletePlaceDialog();

		Bundle args = new Bundle();
		args.putLong("i", id);

		dpd.N1(args);

		return dpd;
	}

	/**
	 * The dialog and button arguments are ignored; the deletion depends only on the id captured
	 * when the dialog was built.
	 */
	private static void deletePlace(PlacesViewModel placesViewModel, long id, DialogInterface dialog, int which) {
		placesViewModel.deletePlace(id);
	}

	@Override
	public Dialog g2(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(D1());

		var placeId = E1().getLong("i");
		var placesViewModel = new ViewModelProvider(D1()).a(PlacesViewModel.class);

		// Only the OK entry carries a listener; the cancel entry passes null and deletes nothing.
		builder.f(R.string.place_dialog_delete_title)
			.l(android.R.string.ok, (d, w) -> deletePlace(placesViewModel, placeId, d, w))
			.i(android.R.string.cancel, null);

		return builder.a();
	}
}
