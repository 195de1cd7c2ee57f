/*
 * Navigation directions from the prayers screen to the basic prayer fragment: they give the action
 * id and pack the prayer name into a bundle under "prayerName", the key that
 * PrayersFragmentArgs.fromBundle reads.
 */
package app.prayers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bradevan.reginacaeli.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionNavigationPrayersToBasicPrayerFragment implements NavDirections {

    public final String prayerName;

    public ActionNavigationPrayersToBasicPrayerFragment(String prayerName) {
        this.prayerName = prayerName;
    }

    @Override
    public int getActionId() {
        return R.id.action_navigation_prayers_to_basicPrayerFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null name is stored as given, and fromBundle then rejects it.
        bundle.putString("prayerName", this.prayerName);
        return bundle;
    }

    public boolean equals(Object other) {
        // Equality and hashCode depend only on prayerName, so two directions for the same prayer
        // compare equal.
        return this == other || other instanceof ActionNavigationPrayersToBasicPrayerFragment && Intrinsics.areEqual(this.prayerName, ((ActionNavigationPrayersToBasicPrayerFragment)other).prayerName);
    }

    public int hashCode() {
        String name = this.prayerName;
        return name != null ? name.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionNavigationPrayersToBasicPrayerFragment(prayerName=");
        builder.append(this.prayerName);
        builder.append(")");
        return builder.toString();
    }

}
