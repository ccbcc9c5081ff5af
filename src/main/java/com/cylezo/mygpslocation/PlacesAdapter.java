/*
 * Shows saved places as cards in a RecyclerView, with distance and bearing from the last known
 * location and coordinates in lat/lon or UTM form. ListAdapter diffs submitted lists with
 * DIFF_CALLBACK, onCreateViewHolder wires each card's toolbar menu, and bindPlace fills the card.
 * setLocation stores a new position and rebinds every item, so distances refresh as fixes arrive.
 * Menu actions post a show event, start navigation, copy or share coordinates, or open the delete
 * and edit dialogs.
 */
package com.cylezo.mygpslocation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PlaceCardBinding;

import com.cylezo.mygpslocation.pro.R;

import events.ShowPlaceEvent;

import intents.GeoIntent;

import app.places.Place;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class PlacesAdapter
extends ListAdapter {

	/**
	 * One check compares ids, the other title, coordinates and altitude.
	 */
	private static final DiffUtil.ItemCallback<Place> DIFF_CALLBACK = new DiffUtil.ItemCallback<Place>() {

		@Override
		public boolean areContentsTheSame(Place o, Place n) {
			return sameTitleAndCoordinates(o, n);
		}

		@Override
		public boolean areItemsTheSame(Place o, Place n) {
			return sameId(o, n);
		}

		// Doubles are compared with ==, and altitude with Objects.equals, so two null altitudes
		// count as equal.
		public boolean sameTitleAndCoordinates(Place o, Place n) {
			return o.title.equals(n.title) && o.latitude == n.latitude && o.longitude == n.longitude
					&& Objects.equals(o.altitude, n.altitude);
		}

		public boolean sameId(Place o, Place n) {
			return o.id == n.id;
		}
	};

	static class PlaceViewHolder
	extends RecyclerView.ViewHolder {

		final PlaceCardBinding binding;

		PlaceViewHolder(PlaceCardBinding view) {
			super(view.getRoot());

			binding = view;
		}
	}

	/**
	 * Reused on every bind to avoid allocation; distanceBetween writes the distance in metres to
	 * index 0 and the initial bearing in degrees to index 1.
	 */
	private final float[] distanceResults = new float[2];

	private final Context context;
	private final FragmentManager fragmentManager;
	private final CoordinateFormatter placeFormatter;
	private final EventBus eventBus;
	private final SharedPreferences preferences;
	private final PlaceTextFormatter placeTextFormatter;

	/**
	 * Null until setLocation is first called; until then cards show the no-data text for distance
	 * and bearing.
	 */
	private Location location;

	PlacesAdapter(Fragment fragment, CoordinateFormatter placeFormatter, EventBus eventBus, PlaceTextFormatter placeTextFormatter) {
		super(DIFF_CALLBACK);

		context = fragment.requireContext();
		fragmentManager = fragment.getChildFragmentManager();
		this.placeFormatter = placeFormatter;
		this.eventBus = eventBus;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.placeTextFormatter = placeTextFormatter;
	}

	/**
	 * The position is read from the holder at click time, because a recycled holder's position can
	 * change after binding; every path returns true to mark the click handled.
	 */
	private boolean onMenuItemSelected(PlaceViewHolder holder, MenuItem item) {
		var itemId = item.getItemId();

		if (itemId == R.id.menu_item_show) {
			eventBus.postSticky(ShowPlaceEvent.create(((Place) getItem(holder.getBindingAdapterPosition())).id));
		} else if (itemId == R.id.menu_item_navigation) {
			var place = (Place) getItem(holder.getBindingAdapterPosition());

			var intent = new GeoIntent(place.latitude, place.longitude);
			// Navigation starts only if some app resolves the geo intent, so a device without one
			// does nothing instead of throwing.
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(new GeoIntent(place.latitude, place.longitude));
			}
		} else if (itemId == R.id.menu_item_copy) {
			var place = (Place) getItem(holder.getBindingAdapterPosition());
			var coordinates = placeTextFormatter.formatCoordinates(place.latitude, place.longitude);

			var clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

			// If the clipboard service is unavailable nothing is copied and no toast appears.
			if (clipboard != null) {
				var clip = ClipData.newPlainText("coordinates", coordinates);

				clipboard.setPrimaryClip(clip);

				Toast
					.makeText(context, context.getString(R.string.clipboard_toast, coordinates), Toast.LENGTH_SHORT)
					.show();
			}
		} else if (itemId == R.id.menu_item_share) {
			var place = (Place) getItem(holder.getBindingAdapterPosition());
			var shareText = placeTextFormatter.formatShareText(place.title, place.latitude, place.longitude);

			new ShareCompat.IntentBuilder(context)
				.setChooserTitle(place.title)
				.setType("text/plain")
				.setText(shareText)
				.startChooser();
		} else if (itemId == R.id.menu_item_delete) {
			// The tag check keeps a second tap from stacking another delete dialog while one is
			// already shown.
			if (fragmentManager.findFragmentByTag("c") == null) {
				DeletePlaceDialog
					.newInstance(((Place) getItem(holder.getBindingAdapterPosition())).id)
					.show(fragmentManager, "c");
			}
		} else if (itemId == R.id.menu_item_edit) {
			// Same guard for the edit dialog under its own tag, so an edit and a delete dialog can
			// be open together.
			if (fragmentManager.findFragmentByTag("d") == null) {
				EditPlaceDialog
					.newInstance((Place) getItem(holder.getBindingAdapterPosition()))
					.show(fragmentManager, "d");
			}
		}

		return true;
	}

	@Override
	public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		var inflater = LayoutInflater.from(parent.getContext());
		var binding = PlaceCardBinding.inflate(inflater, parent, false);

		// The menu is inflated once per holder; the listener captures the holder rather than a
		// position, so it stays correct after recycling.
		binding.cardToolbar.inflateMenu(R.menu.menu_place_card);

		var holder = new PlaceViewHolder(binding);

		binding.cardToolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(holder, item));

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindPlace((PlaceViewHolder) viewHolder, position);
	}

	public void bindPlace(PlaceViewHolder vh, int pos) {
		var place = (Place) getItem(pos);

		vh.binding.cardToolbar.setTitle(place.title);

		var distance = context.getString(R.string.no_data);
		var bearing = context.getString(R.string.no_data);

		if (location != null) {
			Location.distanceBetween(
				location.getLatitude(), location.getLongitude(),
				place.latitude, place.longitude, distanceResults
			);

			distance = placeFormatter.formatDistance(distanceResults[0]);

			// distanceBetween reports bearings from -180 to 180; for example -90 becomes 270, so
			// the formatter receives values from 0 to 360.
			if (distanceResults[1] < 0) {
				distanceResults[1] += 360;
			}

			bearing = placeFormatter.formatBearing(distanceResults[1]);
		}

		vh.binding.distance.setText(distance);
		vh.binding.bearing.setText(bearing);

		vh.binding.latitude.setText(placeFormatter.formatLatitude(place.latitude));
		vh.binding.longitude.setText(placeFormatter.formatLongitude(place.longitude));
		vh.binding.utm.setText(placeFormatter.formatUtm(place.latitude, place.longitude));

		// Read on every bind, so a change to the coordinate format preference shows once items are
		// rebound; a missing value counts as not UTM.
		var format = preferences.getString("pref_coord_format", "");
		var utm = ObjectsCompat.equals(format, "utm");

		if (place.altitude != null) {
			vh.binding.altitudeLayout.setVisibility(View.VISIBLE);

			vh.binding.altitude.setText(placeFormatter.formatAltitude(place.altitude));
		} else {
			vh.binding.altitudeLayout.setVisibility(View.GONE);
		}

		var visibility = utm ? View.GONE : View.VISIBLE;

		// These binding fields may be null, so each is checked before its visibility is set.
		if (vh.binding.latitudeLayout != null) {
			vh.binding.latitudeLayout.setVisibility(visibility);
		}

		if (vh.binding.longitudeLayout != null) {
			vh.binding.longitudeLayout.setVisibility(visibility);
		}

		if (vh.binding.latlonLayout != null) {
			vh.binding.latlonLayout.setVisibility(visibility);
		}

		vh.binding.utmLayout.setVisibility(utm ? View.VISIBLE : View.GONE);
	}

	void setLocation(Location location) {
		this.location = location;
		// Rebinds every row instead of diffing, because the distance and bearing of all places
		// depend on the new location.
		this.notifyItemRangeChanged(0, this.getItemCount());
	}
}
