/*
 * Describes one navigation step from the prayers list to the litany prayer screen, carrying the
 * chosen prayer name. A NavController reads the action id from getActionId and the arguments from
 * getArguments, and equals and hashCode compare only the prayer name.
 */
package app.prayers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bradevan.reginacaeli.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionNavigationPrayersToLitanyPrayer implements NavDirections {

	public final String prayerName;

	public ActionNavigationPrayersToLitanyPrayer(String prayerName) {
		this.prayerName = prayerName;
	}

	@Override
	public int getActionId() {
		return R.id.action_navigation_prayers_to_litanyPrayerFragment;
	}

	@Override
	public Bundle getArguments() {
		Bundle result = new Bundle();
		// Stores the name under the "prayerName" key, the same key BasicPrayerFragmentArgs reads;
		// a null name is stored as a null string.
		result.putString("prayerName", this.prayerName);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ActionNavigationPrayersToLitanyPrayer) {
				ActionNavigationPrayersToLitanyPrayer other = (ActionNavigationPrayersToLitanyPrayer) obj;
				return Intrinsics.areEqual(prayerName, other.prayerName);
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A null name hashes to 0, which matches equals treating two null names as equal.
		return prayerName != null ? prayerName.hashCode() : 0;
	}

	@Override
	public String toString() {
        return new StringBuilder("ActionNavigationPrayersToLitanyPrayerFragment(prayerName=").append(prayerName).append(")").toString();
	}
}
