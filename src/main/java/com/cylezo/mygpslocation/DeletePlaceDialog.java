/*
 * Asks the user to confirm deleting one saved place and, on OK, removes it by id through the
 * activity-scoped PlacesViewModel.
 */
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
	 * The id is stored under key "i" and read back with that same key in onCreateDialog, so the two must
	 * change together.
	 */
	static DeletePlaceDialog newInstance(long id) {
		DeletePlaceDialog fragment = new DeletePlaceDialog();

		Bundle args = new Bundle();
		args.putLong("i", id);

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * The dialog and button arguments only match the click listener signature and are ignored;
	 * just the id reaches the view model.
	 */
	private static void deletePlace(PlacesViewModel placesViewModel, long id, DialogInterface dialog, int which) {
		placesViewModel.deletePlace(id);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

		// requireArguments throws IllegalStateException when no bundle was set, so a dialog not
		// made by newInstance fails here.
		var placeId = requireArguments().getLong("i");
		// Scoped to the activity, so this is the same instance other fragments of that activity
		// receive.
		var placesViewModel = new ViewModelProvider(requireActivity()).get(PlacesViewModel.class);

		builder.setMessage(R.string.place_dialog_delete_title)
			.setPositiveButton(android.R.string.ok, (d, w) -> deletePlace(placesViewModel, placeId, d, w))
			.setNegativeButton(android.R.string.cancel, null);

		return builder.create();
	}
}
