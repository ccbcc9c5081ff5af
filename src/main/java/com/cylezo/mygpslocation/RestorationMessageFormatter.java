/*
 * Turns the result of a backup restore into an optional message for the user.
 */
package com.cylezo.mygpslocation;

import android.content.res.Resources;

import com.cylezo.mygpslocation.pro.R;

import events.RestorationResult;

import java.util.Optional;
import java.util.StringJoiner;

public class RestorationMessageFormatter {

	private final Resources resources;

	public RestorationMessageFormatter(Resources resources) {
		this.resources = resources;
	}

	/**
	 * On success, the restored and existing counts each add one line if above zero; 3 restored and
	 * 0 existing gives a single plural line, while 0 and 0 gives an empty Optional. A failed
	 * restore always yields the failure text.
	 */
	Optional restorationMessage(RestorationResult result) {
		if (result.isSuccessful()) {
			var joiner = new StringJoiner("\n");

			if (result.restoredCount() > 0) {
				var text = resources.getQuantityString(
						R.plurals.backup_restoration_finished_restored_places,
						result.restoredCount(),
						result.restoredCount());

				joiner.add(text);
			}

			if (result.existingCount() > 0) {
				var text = resources.getQuantityString(
						R.plurals.backup_restoration_finished_existing_places,
						result.existingCount(),
						result.existingCount());

				joiner.add(text);
			}

			if (joiner.length() != 0) {
				return Optional.of(joiner.toString());
			}

			return Optional.empty();
		}

		return Optional.of(resources.getString(R.string.backup_restoration_failed));
	}
}
