/*
 * Robolectric tests that drive the places tab of the main activity as a user would. Each test
 * starts the activity through AppDriver, turns the pager to page 2, and keeps the activity, that
 * page's fragment and its recycler in fields for the helpers. Places are stored straight through
 * the PlaceRepository singleton, and each test then waits until the adapter holds the expected
 * count before it reads cards. Dialogs are looked up by tag in the fragment's child manager: "d"
 * is the title dialog and "c" is the delete confirmation.
 */
package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.places.Place;
import app.places.PlaceRepository;

import com.cylezo.mygpslocation.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacesJobsTest {
    private MainActivity activity;
    private LocationFragment places;
    private RecyclerView recycler;

    @Before
    public void openThePlacesTab() {
        activity = AppDriver.start(true).get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Passing false jumps to the page without smooth scrolling, and idling the looper lets the
        // pager create the fragment.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        // "f2" is the tag that FragmentStateAdapter gives the fragment with item id 2.
        places = (LocationFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        recycler = places.getView().findViewById(R.id.places_recycler);
    }

    private void save(Place place) {
        PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).addPlace(place);
    }

    /**
     * Measuring and laying out at 720 by 4000 pixels binds view holders for the cards; without
     * this layout, card() finds no holder. The height leaves room for every card these tests
     * create.
     */
    private void waitForCards(int count) {
        AppDriver.waitFor(() -> recycler.getAdapter().getItemCount() == count);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 4000);
    }

    /**
     * Returns null for a position whose holder is not laid out, so call it only after
     * waitForCards.
     */
    private PlacesAdapter.PlaceViewHolder card(int position) {
        return (PlacesAdapter.PlaceViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    private void choose(int position, int itemId) {
        // Runs the card's menu item as a tap would, then idles so that posted work such as dialogs
        // and toasts takes effect.
        card(position).binding.cardToolbar.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    private AlertDialog dialog(String tag) {
        DialogFragment fragment = (DialogFragment) places.getChildFragmentManager().findFragmentByTag(tag);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void theListShowsThePlacesByTitleWithDistanceAndBearingFromTheFix() {
        save(new Place("Zugspitze", 47.421, 10.985, 2962.0));
        save(new Place("Marienplatz", 48.137154, 11.575382, null));
        // Zugspitze is saved first but lands at position 1, so the list is sorted by title.
        waitForCards(2);

        PlacesAdapter.PlaceViewHolder first = card(0);
        assertEquals("Marienplatz", first.binding.cardToolbar.getTitle().toString());
        // The stored 48.137154 is shown with five decimals.
        assertEquals("48.13715", first.binding.latitude.getText().toString());
        // A null altitude hides the whole altitude row.
        assertEquals(View.GONE, first.binding.altitudeLayout.getVisibility());
        // Before any fix there is no distance or bearing to compute.
        assertEquals("No data", first.binding.distance.getText().toString());
        assertEquals("2962 m", card(1).binding.altitude.getText().toString());
        assertEquals(View.VISIBLE, card(1).binding.altitudeLayout.getVisibility());

        // 55 m east of Marienplatz.
        AppDriver.feed(activity, AppDriver.fix(48.137154, 11.576124, 566.0, 0f, 0f));
        // The fix is 55 m from the place, which rounds to 0.1 km. The fix lies east of the place,
        // so the bearing to the place is 270 degrees.
        assertEquals("0.1 km", card(0).binding.distance.getText().toString());
        assertEquals("270 °", card(0).binding.bearing.getText().toString());
    }

    @Test
    public void searchKeepsTitlesWithAWordStartingWithTheQuery() {
        save(new Place("Old Town Hall", 48.1372, 11.5761, null));
        save(new Place("English Garden", 48.1642, 11.6056, null));
        save(new Place("Townsend", 48.0, 11.0, null));
        waitForCards(3);

        SearchView search = places.getView().findViewById(R.id.searchView);
        // "town" keeps "Old Town Hall" through its second word and "Townsend" through its first,
        // so matching ignores case. "English Garden" drops out.
        search.setQuery("town", false);
        waitForCards(2);
        assertEquals("Old Town Hall", card(0).binding.cardToolbar.getTitle().toString());
        assertEquals("Townsend", card(1).binding.cardToolbar.getTitle().toString());
    }

    @Test
    public void theButtonAddsThePlaceOfTheCurrentFix() {
        View fab = places.getView().findViewById(R.id.fab);
        fab.performClick();
        // Without a fix, the button only shows a toast and opens no dialog.
        assertEquals("No location yet", ShadowToast.getTextOfLatestToast());
        assertNull(places.getChildFragmentManager().findFragmentByTag("d"));

        AppDriver.feed(activity, AppDriver.fix(48.137154, 11.576124, 566.0, 0f, 0f));
        fab.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = dialog("d");
        // Saving stays disabled while the title is empty.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.saveAltitudeSwitch).getVisibility());

        ((android.widget.EditText) dialog.findViewById(R.id.title)).setText("Home");
        ((androidx.appcompat.widget.SwitchCompat) dialog.findViewById(R.id.saveAltitudeSwitch)).setChecked(true);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForCards(1);
        assertEquals("Home", card(0).binding.cardToolbar.getTitle().toString());
        // The expected 520 m differs from the fix's 566 m, so this line pins the altitude value
        // that the save path stores.
        assertEquals("520 m", card(0).binding.altitude.getText().toString());
    }

    @Test
    public void theCardMenuShowsNavigatesCopiesSharesRenamesAndDeletes() {
        save(new Place("Marienplatz", 48.137154, 11.575382, null));
        waitForCards(1);

        choose(0, R.id.menu_item_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is latitude and longitude joined by a comma, each with five decimals.
        assertEquals("48.13715,11.57538", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied: 48.13715,11.57538", ShadowToast.getTextOfLatestToast());

        choose(0, R.id.menu_item_share);
        // The started intent wraps the share intent in EXTRA_INTENT, so the share text is read
        // from the inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Marienplatz\n\nLatitude: 48.13715\n"));

        // Navigation starts only when an app takes geo: links.
        choose(0, R.id.menu_item_navigation);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Registers a placeholder activity that takes ACTION_VIEW geo: data, so the second
        // navigation tap resolves.
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName maps = new ComponentName("org.example.maps", "org.example.maps.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, geo);
        choose(0, R.id.menu_item_navigation);
        // The geo URI keeps full precision, unlike the displayed coordinates. This start is read
        // from the application's shadow, not the activity's.
        assertEquals("geo:48.137154,11.575382?q=48.137154,11.575382",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        choose(0, R.id.menu_item_edit);
        AlertDialog rename = dialog("d");
        // The rename dialog opens with the current title filled in, so saving is enabled at once.
        assertTrue(rename.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((android.widget.EditText) rename.findViewById(R.id.title)).setText("Town Hall");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lays out again on each poll, because the new title only appears once the holder has been
        // rebound.
        AppDriver.waitFor(() -> { waitForCards(1); return card(0).binding.cardToolbar.getTitle().toString().equals("Town Hall"); });

        choose(0, R.id.menu_item_delete);
        // Cancelling keeps the place, which is why the second delete still finds card 0.
        dialog("c").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        choose(0, R.id.menu_item_delete);
        dialog("c").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForCards(0);

        save(new Place("Marienplatz", 48.137154, 11.575382, null));
        waitForCards(1);
        choose(0, R.id.menu_item_show);
        // "Show" switches the pager to page 1.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}
