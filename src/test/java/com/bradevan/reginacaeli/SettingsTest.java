/*
 * Tests the settings screen and how stored settings shape the app: defaults written at first
 * start, dark mode, text size steps of 5 percent, the bottom bar hiding on scroll, the Bible
 * translation, and the other switches. scaledDensity checks that the display's scaled density
 * equals density × 1.05^steps, where steps count from the default size 5. hidesOnScroll reads the
 * behavior of the bottom bar's coordinator layout params. swipeReadingsUp feeds a synthetic upward
 * drag to the readings and reports how far the bar slid.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

public class SettingsTest extends AppTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Asserts the scale to within 1e-4 and returns the plain density, so callers can compute
     * expected text sizes in pixels.
     */
    private float scaledDensity(double steps) {
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(density * Math.pow(1.05, steps), activity.getResources().getDisplayMetrics().scaledDensity, 1e-4);
        return density;
    }

    private boolean hidesOnScroll() {
        View nav = activity.findViewById(R.id.nav_view);
        return ((CoordinatorLayout.LayoutParams) nav.getLayoutParams()).getBehavior() instanceof HideBottomViewOnScrollBehavior;
    }

    /** Returns how far the bottom nav moved down once a swipe up on the readings has ended. */
    private float swipeReadingsUp() {
        View scroll = activity.findViewById(R.id.scroll_view);
        // The finger goes down at y = 300 and moves to 200 and then 100, an upward drag of 200 px
        // at x = 50.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 100}}) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
        }
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 100, 0));
        // Advances the main looper by one second so any hide animation of the bar ends before its
        // translation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.nav_view).getTranslationY();
    }

    @Test
    public void startWritesTheDefaultsOnceThenAppliesTheStoredSettings() {
        // At least one Timber tree is planted when the app starts.
        assertTrue(Timber.treeCount() > 0);
        // The default text size is 5.
        assertEquals(5, prefs.getInt("text_size", -1));
        prefs.edit().remove("bible_translation").putBoolean("dark_mode", true).putInt("text_size", 8)
                .putBoolean("always_show_bottom_nav_bar", true).commit();
        RuntimeEnvironment.getApplication().onCreate(); // the app starts again
        // The removed key stays absent after the second start, so defaults are not written again.
        assertFalse(prefs.contains("bible_translation"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        launch();
        // Size 8 is three steps above 5: 1.05^3 ≈ 1.158 times the density.
        scaledDensity(3);
        assertFalse(hidesOnScroll());
        activity.applyTextScale(3); // from the configuration's scale each time: calls do not compound
        activity.applyTextScale(3);
        // Size 3 is two steps below 5: 1.05^-2 ≈ 0.907 times the density.
        scaledDensity(-2);
    }

    @Test
    public void darkModeSwitchRecreatesTheScreenInNightMode() {
        launch();
        openTab(R.id.navigation_settings);
        tapText("Dark mode");
        assertTrue(prefs.getBoolean("dark_mode", false));
        // Toggling dark mode recreates the activity, so the new instance is fetched; it must
        // reopen on the settings destination.
        activity = controller.get();
        // Masking keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(R.id.navigation_settings, nav().getCurrentDestination().getId());
    }

    @Test
    public void textSizeStepScalesTextByFivePercent() {
        launch();
        openTab(R.id.navigation_settings);
        // One right-key press moves the seek bar one step, from 5 to 6.
        activity.findViewById(R.id.seekbar).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle();
        assertEquals(6, prefs.getInt("text_size", -1));
        float density = scaledDensity(1);
        openTab(R.id.navigation_readings);
        // One step up enlarges the 22-unit title to about 23.1 × density pixels, within half a
        // pixel.
        assertEquals(22 * density * 1.05, ((TextView) activity.findViewById(R.id.title_text)).getTextSize(), 0.5);
    }

    @Test
    public void alwaysShowBottomNavStopsHidingItOnScroll() {
        launch();
        assertTrue(hidesOnScroll());
        // By default an upward swipe slides the bar down, giving a positive translation.
        assertTrue(swipeReadingsUp() > 0);
        openTab(R.id.navigation_settings);
        tapText("Always show the bottom bar");
        assertTrue(prefs.getBoolean("always_show_bottom_nav_bar", false));
        assertFalse(hidesOnScroll());
        openTab(R.id.navigation_readings);
        // With the switch on, the same swipe leaves the bar where it was.
        assertEquals(0f, swipeReadingsUp(), 0);
    }

    @Test
    public void chosenBibleTranslationIsReadByTheBibleTab() throws Exception {
        launch();
        for (String folder : activity.getResources().getStringArray(R.array.bible_translation_values)) {
            // Opening Genesis 1 for each translation value fails the test if any value lacks its
            // asset folder.
            activity.getAssets().open("bible/" + folder + "/Genesis/1.json").close(); // each value is an asset folder
        }
        openTab(R.id.navigation_settings);
        tapText("Translation");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getView builds a row for the second entry, which is expected to store "vulgate".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertEquals("vulgate", prefs.getString("bible_translation", null));
        openTab(R.id.navigation_bible);
        // The Latin heading shows that the Bible tab reads the chosen translation.
        assertTrue(texts().contains("De creatione mundi"));
    }

    @Test
    public void eachOtherSwitchStartsAtItsDefaultAndStoresItsKey() {
        launch();
        openTab(R.id.navigation_settings);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolls to the last preference so the switches near the end are bound and can be tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // Pairs of a switch's title and its preference key.
        String[] switches = {"Show book images", "bible_enable_images", "First Fatima prayer", "rosary_enable_first_fatima",
                "Scripture for each Hail Mary", "rosary_enable_scripture", "Litany of the Blessed Virgin Mary", "rosary_enable_litany_of_bvm"};
        for (int i = 0; i < switches.length; i += 2) {
            // Stored at first start: the R.bool default the code falls back to.
            boolean before = activity.getResources().getBoolean(activity.getResources().getIdentifier(
                    "preference_" + switches[i + 1] + "_default", "bool", activity.getPackageName()));
            // The default comes from the resource named "preference_<key>_default"; using !before
            // as the fallback makes the check fail if the key was never stored.
            assertEquals(before, prefs.getBoolean(switches[i + 1], !before));
            tapText(switches[i]);
            // One tap flips the stored value; using before as the fallback makes the check fail if
            // the tap stored nothing.
            assertEquals(!before, prefs.getBoolean(switches[i + 1], before));
        }
    }
}
