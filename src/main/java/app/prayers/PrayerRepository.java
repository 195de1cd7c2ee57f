/*
 * Supplies the fixed set of prayers that each open their own screen, as PrayerInfo entries holding
 * a name resource, an icon and a navigation action. Both the list and each entry's display name
 * are built lazily: the list on the first getPrayers call and the name on the first getName call,
 * each using the Context held by the repository. Because PrayerInfo is an inner class, each entry
 * keeps a reference to its repository and through it to that Context.
 */
package app.prayers;

import android.content.Context;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.bradevan.reginacaeli.R;

import java.util.List;

public final class PrayerRepository {
    public final Context context;
    /**
     * Holds the prayer list lazily; lazy with no mode argument is synchronized, so concurrent
     * first calls still build the list once.
     */
    public final Lazy prayers$delegate;

    public final class PrayerInfo {
        public final NavDirections action;
        public final int iconRes;
        /**
         * Holds the resolved name lazily, so each entry reads its string resource at most once.
         */
        public final Lazy nameLazy$delegate;
        public final int nameRes;

        public PrayerInfo(int nameRes, int iconRes, NavDirections action) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.action = action;
            // Resolves the display name from its string resource on first access.
            final class NameInitializer extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // Reads through the outer repository's context, so the name follows that
                    // Context's resources, such as its locale.
                    return PrayerRepository.this.context.getResources().getString(PrayerInfo.this.nameRes);
                }

                public NameInitializer() {
                    super(0);
                }
            }
            NameInitializer initializer = new NameInitializer();
            this.nameLazy$delegate = LazyKt.lazy(initializer);
        }

        public final String getName() {
            return (String) this.nameLazy$delegate.getValue();
        }
    }

    public PrayerRepository(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        // Builds the fixed list of prayers that open their own screens.
        final class PrayersInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Builds six entries in fixed order: four with the rosary icon, one with the cross
                // and one with the Immaculate Heart image. Each action is a bare destination
                // action carrying no arguments.
                return CollectionsKt.listOf(new PrayerInfo[]{new PrayerInfo(R.string.divine_mercy_prayer_name,
                        R.drawable.ic_rosary,
                        new ActionOnlyNavDirections(R.id.action_navigation_prayers_to_divineMercyFragment)),
                        new PrayerInfo(R.string.holy_wounds_prayer_name,
                        R.drawable.ic_rosary,
                        new ActionOnlyNavDirections(R.id.action_navigation_prayers_to_holyWoundsFragment)),
                        new PrayerInfo(R.string.rosary_prayer_name,
                        R.drawable.ic_rosary,
                        new ActionOnlyNavDirections(R.id.action_navigation_prayers_to_rosaryFragment)),
                        new PrayerInfo(R.string.rosary_seven_sorrows_prayer_name,
                        R.drawable.ic_rosary,
                        new ActionOnlyNavDirections(R.id.action_navigation_prayers_to_rosarySevenSorrowsFragment)),
                        new PrayerInfo(R.string.stations_prayer_name,
                        R.drawable.ic_cross,
                        new ActionOnlyNavDirections(R.id.action_navigation_prayers_to_stationsFragment)),
                        new PrayerInfo(R.string.consecration_prayer_name,
                        R.drawable.immaculate_heart_of_mary_logo,
                        new ActionOnlyNavDirections(R.id.action_navigation_prayers_to_consecrationFragment))});
            }

            public PrayersInitializer() {
                super(0);
            }
        }
        this.prayers$delegate = LazyKt.lazy(new PrayersInitializer());
    }

    /**
     * The first call runs PrayersInitializer; later calls return the same list instance.
     */
    public final List<PrayerInfo> getPrayers() {
        return (List) this.prayers$delegate.getValue();
    }
}
