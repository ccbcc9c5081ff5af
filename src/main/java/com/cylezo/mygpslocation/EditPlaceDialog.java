/*
 * Shows one dialog for two cases: naming a new place at given coordinates, or renaming an existing
 * one. The factory methods encode the case in the argument bundle, onCreateDialog builds the view
 * from that bundle, and onStart keeps OK enabled only while the name has text. On OK, saveChanges
 * either inserts a new Place or renames one by id through the activity-scoped PlacesViewModel.
 */
package com.cylezo.mygpslocation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.DialogPlaceBinding;

import com.cylezo.mygpslocation.pro.R;

import app.injection.PlacesViewModel;

import java.util.Objects;

import app.places.Place;

public class EditPlaceDialog
extends DialogFragment {

	/**
	 * Both fields are assigned in onCreateDialog, which the fragment calls before onStart reads
	 * them.
	 */
	private AlertDialog dialog;
	private EditText nameInput;

	/**
	 * Key "n" set to false marks an edit; only id and title are stored, so the existing place's
	 * coordinates are never rewritten.
	 */
	static EditPlaceDialog newInstance(Place place) {
		EditPlaceDialog fragment = new EditPlaceDialog();

		Bundle args = new Bundle();
		args.putBoolean("n", false);
		args.putLong("i", place.id);
		args.putString("t", place.title);

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Key "l" is written only when an altitude is known; onCreateDialog shows the altitude switch only if that
	 * key exists.
	 */
	static EditPlaceDialog newInstance(double latitude, double longitude, Double altitude) {
		EditPlaceDialog fragment = new EditPlaceDialog();

		Bundle args = new Bundle();
		args.putBoolean("n", true);
		args.putDouble("a", latitude);
		args.putDouble("o", longitude);

		if (altitude != null) {
			args.putDouble("l", altitude);
		}

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Reads the bundle captured when the dialog was built; for a new place, latitude and longitude
	 * come from keys "a" and "o", not from any input field.
	 */
	private static void saveChanges(DialogPlaceBinding binding, boolean newPlace, Bundle args, PlacesViewModel placesViewModel, DialogInterface dialog, int which) {
		var placeTitle = binding.title.getText().toString();

		if (newPlace) {
			var useAltitude = binding.saveAltitudeSwitch.isChecked();

			// Altitude is stored only when the switch is checked; otherwise the new place gets a
			// null altitude.
			var place = new Place(
				placeTitle,
				args.getDouble("a"),
				args.getDouble("o"),
				useAltitude ? Double.valueOf(args.getDouble("l")) : null
			);

			placesViewModel.insertPlace(place);
		} else {
			placesViewModel.renamePlace(args.getLong("i"), placeTitle);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Looked up in onStart because AlertDialog creates its buttons only once the dialog is
		// shown; in onCreateDialog this lookup would return null.
		var positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

		// The positive button is only enabled while the name is not blank
		nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable s) {
				var value = s.toString().trim();
				positiveButton.setEnabled(!value.isEmpty());
			}
		});

		// The watcher fires only on later edits, so the initial state is set here: a rename starts
		// enabled with its old title, a new place starts disabled.
		var value = nameInput.getText().toString().trim();
		positiveButton.setEnabled(!value.isEmpty());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		var activity = requireActivity();

		var binding = DialogPlaceBinding.inflate(LayoutInflater.from(activity));

		var args = Objects.requireNonNull(getArguments());
		var newPlace = args.getBoolean("n");
		var builder = new AlertDialog.Builder(activity);

		builder.setTitle(getString(
			newPlace
				? R.string.place_dialog_add_title
				: R.string.place_dialog_edit_title
		));

		builder.setView(binding.getRoot());

		var placesViewModel = new ViewModelProvider(requireActivity()).get(PlacesViewModel.class);

		if (!newPlace) {
			binding.title.setText(args.getString("t"));
		}

		builder
			.setPositiveButton(android.R.string.ok, (d, w) -> saveChanges(binding, newPlace, args, placesViewModel, d, w))
			.setNegativeButton(android.R.string.cancel, null);

		nameInput = binding.title;

		if (args.containsKey("l")) {
			binding.saveAltitudeSwitch.setVisibility(View.VISIBLE);
		}

		dialog = builder.create();

		return dialog;
	}
}
