/*
 * Feeds a ViewPager2 with one RosaryCardFragment per PrayerCard, and each card reaches its
 * fragment as the "rosary_card" Parcelable argument. Cards are appended through addCard, which
 * resolves the optional string resource ids against the owning fragment's resources before storing
 * the card. addCardWithDefaults first clears the arguments whose bits are set in mask. addCard
 * sends no change notification, so ToolbarPrayerFragment fills the adapter before attaching it.
 */
package app.prayers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PrayerCardAdapter extends FragmentStateAdapter {
	public final List<PrayerCard> cards;

	public PrayerCardAdapter(Fragment fragment) {
		super(fragment);
		this.fragment = fragment;
		this.cards = new ArrayList();
	}

	/**
	 * Supplies the Resources used to turn title and text ids into strings.
	 */
	public final Fragment fragment;

	@Override
	public int getItemCount() {
		return cards.size();
	}

	@Override
	public Fragment createFragment(int i) {
		// A position past the list throws IndexOutOfBoundsException, and a null entry is rejected
		// by the parameter check below.
		PrayerCard prayerCard = cards.get(i);
		if (prayerCard != null) {
			RosaryCardFragment rosaryCardFragment = new RosaryCardFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("rosary_card", prayerCard);
			rosaryCardFragment.setArguments(bundle);
			return rosaryCardFragment;
		}
		Intrinsics.checkNotNullParameter(null, "card");
		throw null;
	}

	/**
	 * Mask bits 8, 0x10, 0x20, 0x40, 0x80 and 0x100 reset, in turn, the footer id, prayer script
	 * id, meditation id, meditation text, audio id and lastCard. Example: 380 is 0x17C, which sets
	 * 8, 0x10, 0x20, 0x40 and 0x100 but not 0x80, so only the id in the audio position survives.
	 * The title id is resolved to a string here, and the first String argument is replaced by
	 * null.
	 */
	public static void addCardWithDefaults(PrayerCardAdapter adapter, int drawableBack, int titleResourceId, String footerResourceIdUnused, Integer footerResourceId, Integer prayScriptResourceId, Integer meditationResourceId, String meditationResourceIdUnused, Integer audioResourceId, boolean lastCard, int mask) {
		if ((mask & 8) != 0) {
			footerResourceId = null;
		}
		if ((mask & 0x10) != 0) {
			prayScriptResourceId = null;
		}
		if ((mask & 0x20) != 0) {
			meditationResourceId = null;
		}
		if ((mask & 0x40) != 0) {
			meditationResourceIdUnused = null;
		}
		if ((mask & 0x80) != 0) {
			audioResourceId = null;
		}
		if ((mask & 0x100) != 0) {
			lastCard = false;
		}
		final String title = adapter.fragment.getResources().getString(titleResourceId);
		Intrinsics.checkExpressionValueIsNotNull(title, "fragment.resources.getString(titleResourceId)");
		adapter.addCard(drawableBack, title, null, footerResourceId, prayScriptResourceId, meditationResourceId, meditationResourceIdUnused, audioResourceId, lastCard);
	}

	/**
	 * The title must be non-null. Each non-null Integer id becomes its string through getString,
	 * and a null id stays null. The two String parameters are stored unchanged.
	 */
	public final void addCard(int drawableFront, String title, String footerResourceIdUnused, Integer footerResourceId, Integer prayScriptResourceId, Integer meditationResourceId, String meditationResourceIdUnused, Integer audioResourceId, boolean lastCard) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        cards.add(new PrayerCard(
                drawableFront,
                title,
                footerResourceIdUnused,
                footerResourceId != null ? fragment.getResources().getString(footerResourceId) : null,
                prayScriptResourceId != null ? fragment.getResources().getString(prayScriptResourceId) : null,
                meditationResourceId != null ? fragment.getResources().getString(meditationResourceId) : null,
                meditationResourceIdUnused,
                audioResourceId != null ? fragment.getResources().getString(audioResourceId) : null,
                lastCard));
	}
}
