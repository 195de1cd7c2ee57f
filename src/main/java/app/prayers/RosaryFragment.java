/*
 * Base for the rosary-style prayer screens, built around a ViewPager2 of cards with a progress bar
 * that PageChangeCallback keeps current once onViewCreated registers it. Subclasses supply
 * findViewById for the pager and the progress bar. Helper methods add standard opening cards to a
 * PrayerCardAdapter, pick a random drawable among numbered variants, and hand the toolbar's
 * prayer_menu_image view with a prayer name to ReminderUpdates.
 */
package app.prayers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.bradevan.reginacaeli.R;

import java.util.Arrays;
import app.ui.common.BaseFragment;
import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class RosaryFragment extends BaseFragment {

	public abstract View findViewById(int n);

	public RosaryFragment(int layoutId) {
		super(layoutId, R.layout.fragment_rosary);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		int viewPagerId = R.id.view_pager;
		ViewPager2 viewPager = (ViewPager2) findViewById(viewPagerId);
		// The callback keeps this fragment and looks the views up again on every page change.
		PageChangeCallback callback = new PageChangeCallback(this);
		viewPager.registerOnPageChangeCallback(callback);
	}

	// Picks one of the drawables named mysteryName, mysteryName + separator + 2, ... at random
	public final int pickRandomDrawable(String mysteryName, String separator) {
		int id1 = getResources().getIdentifier(mysteryName, "drawable", requireContext().getPackageName());
        List<Integer> imageIds = new ArrayList<>(Arrays.asList(new Integer[] {id1}));
		int i = 2;
		String name;
		while (true) {
			// Example: mysteryName "joyful" with separator "_" probes joyful_2, joyful_3 and so
			// on, and stops at the first name with no drawable, so with joyful_2 and joyful_3
			// present the pick is among three ids.
			name = mysteryName + separator + i;
            int identifier = getResources().getIdentifier(name, "drawable", requireContext().getPackageName());
			if (identifier == 0) {
				break;
			}
			Integer value = identifier;
			imageIds.add(value);
			// Stops before i would overflow.
			if (i == Integer.MAX_VALUE) {
				break;
			}
			i++;
		}
		Random.Default random = Random.Default;
		// The list always holds at least the first id, so this check does not trigger.
		if (imageIds.isEmpty()) {
			throw new NoSuchElementException("Collection is empty.");
		}
        // nextInt(size) returns 0 to size - 1, so each collected id is equally likely.
        return imageIds.get(random.nextInt(imageIds.size()));
	}

	/**
	 * Needs a toolbar from getToolbar that contains prayer_menu_image. The new ReminderUpdates
	 * object is not kept.
	 */
	public final void showPrayerMenuImage(int prayerNameId) {
		String prayerName = getResources().getString(prayerNameId);
		Intrinsics.checkExpressionValueIsNotNull(prayerName, "resources.getString(prayerNameId)");
		View findViewById = getToolbar().findViewById(R.id.prayer_menu_image);
		Intrinsics.checkExpressionValueIsNotNull(findViewById, "toolbar.findViewById(R.id.prayer_menu_image)");
		Context context = requireContext();
		ImageView imageView = (ImageView) findViewById;
		new ReminderUpdates(context, prayerName, imageView, null);
	}

	/**
	 * Adds a card whose only text is sign_of_the_cross, passed in the audio position. Mask 380
	 * resets every other optional field, as worked through in addCardWithDefaults.
	 */
	public final void addSignOfCrossCard(PrayerCardAdapter adapter) {
		int drawable = R.drawable.crucifix;
		int string = R.string.sign_of_the_cross_title;
		int description = R.string.sign_of_the_cross;
		PrayerCardAdapter.addCardWithDefaults(adapter, drawable, string, null, null, null, null, null, description, false, 380);
	}

	/**
	 * Same pattern as the sign of the cross card, using the apostles_creed resources.
	 */
	public final void addApostlesCreedCard(PrayerCardAdapter adapter) {
		int drawable = R.drawable.apostles_creed;
		int string = R.string.apostles_creed_title;
		int description = R.string.apostles_creed;
		PrayerCardAdapter.addCardWithDefaults(adapter, drawable, string, null, null, null, null, null, description, false, 380);
	}

	public final void addLordsPrayerCard(PrayerCardAdapter adapter) {
		int drawable = R.drawable.lords_prayer;
		int string = R.string.lords_prayer_title;
		int description = R.string.lords_prayer;
		PrayerCardAdapter.addCardWithDefaults(adapter, drawable, string, null, null, null, null, null,  description, false, 380);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		onReady();
	}
}
