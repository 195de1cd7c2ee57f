/*
 * Base for prayer screens: each one shows the prayer toolbar above a content layout, finds its
 * title, picture and item container once the view exists, and lets bindPrayer fill them in for one
 * prayer name. bindPrayer needs onViewCreated to have run first, because it writes through those
 * view fields and the toolbar. The picture is chosen in three steps: a drawable whose resource
 * name is derived from the prayer name, then the first keyword in drawableByName that the
 * lowercased name contains, then a default image. Subclasses can override onReady, which the base
 * calls from onDestroyView.
 */
package app.prayers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradevan.reginacaeli.R;

import app.ui.common.BaseFragment;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class AbstractPrayerFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Keyword-to-drawable fallback table; keys are lowercase because they are matched against the
     * lowercased prayer name, and several keys share one drawable, such as "holy ghost" and "holy
     * spirit".
     */
    public static final Map<String, Integer> drawableByName;
    /**
     * The three view fields are null until onViewCreated assigns them.
     */
    public TextView titleText;
    public ImageView imageView;
    public LinearLayout prayerItemsLayout;

    static {
        // A LinkedHashMap keeps insertion order, and that order decides which keyword wins when a
        // name contains more than one; the capacity is sized for the 33 entries that follow.
        Map<String, Integer> map = new LinkedHashMap<>(MapsKt.mapCapacity(33));
        map.put("aquinas", R.drawable.st_thomas_aquinas);
        map.put("carlo acutis", R.drawable.carlo_acutis);
        map.put("carmel", R.drawable.our_lady_of_mt_carmel);
        map.put("communion", R.drawable.eucharist);
        map.put("contrition", R.drawable.confession);
        map.put("divine mercy", R.drawable.divine_mercy);
        map.put("divine praises", R.drawable.holy_name);
        map.put("first friday", R.drawable.sacred_heart);
        map.put("fatima", R.drawable.fatima);
        map.put("grace", R.drawable.grace);
        map.put("help of christians", R.drawable.mary_help_of_christians);
        map.put("holy ghost", R.drawable.holy_spirit);
        map.put("holy name", R.drawable.holy_name);
        map.put("holy spirit", R.drawable.holy_spirit);
        map.put("immaculata", R.drawable.immaculate_conception);
        map.put("immaculate conception", R.drawable.immaculate_conception);
        map.put("morning offering", R.drawable.immaculate_heart_of_mary);
        map.put("our lady of guadalupe", R.drawable.our_lady_of_guadalupe);
        map.put("our lady of good counsel", R.drawable.our_lady_of_good_counsel);
        map.put("our lady of perpetual help", R.drawable.our_lady_of_perpetual_help);
        map.put("our lady of lourdes", R.drawable.our_lady_of_lourdes);
        map.put("precious blood", R.drawable.eucharist);
        map.put("regina caeli", R.drawable.coronation);
        map.put("regina caelorum", R.drawable.coronation);
        map.put("sacred heart", R.drawable.sacred_heart);
        map.put("sorrow", R.drawable.madonna_in_sorrow);
        map.put("st. francis", R.drawable.st_francis_of_assisi);
        map.put("st. joseph", R.drawable.st_joseph);
        map.put("st. jude", R.drawable.st_jude);
        map.put("stabat mater", R.drawable.madonna_in_sorrow);
        map.put("student's", R.drawable.st_thomas_aquinas);
        map.put("tantum ergo", R.drawable.st_thomas_aquinas);
        map.put("twelve stars", R.drawable.coronation);
        drawableByName = map;
    }

    public AbstractPrayerFragment() {
        super(R.layout.toolbar_prayer, R.layout.fragment_prayer);
    }

    /**
     * Lets a subclass supply its own content layout while keeping the prayer toolbar; that layout
     * must still contain the ids looked up in onViewCreated.
     */
    public AbstractPrayerFragment(int contentLayoutId) {
        super(R.layout.toolbar_prayer, contentLayoutId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText = view.findViewById(R.id.title_text);
        imageView = view.findViewById(R.id.image);
        prayerItemsLayout = view.findViewById(R.id.prayer_items_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses hook in through onReady, which runs after the base onDestroyView().
        onReady();
    }

    @Override
    public void onReady() {
        // Does nothing by default.
    }

    /**
     * Sets the title, hands the toolbar's menu image to a new ReminderUpdates that is not stored
     * in any field, and sets the chosen picture.
     */
    public final void bindPrayer(String prayerName) {
        titleText.setText(prayerName);

        View toolbar = getToolbar();

        ImageView menuImage = toolbar.findViewById(R.id.prayer_menu_image);
        new ReminderUpdates(requireContext(), prayerName, menuImage, null);

        imageView.setImageResource(Companion.getPrayerImageResource(this, prayerName));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the drawable named after the prayer, else the one whose keyword the prayer name contains, else the
         * default image.
         */
        public static int getPrayerImageResource(Fragment fragment, String prayerName) {
            // Matches commas, apostrophes, periods and parentheses so they can be dropped from the
            // resource key.
            Pattern pattern = Pattern.compile("[,'\\.\\(\\)]");

            // For example, "St. Jude's Novena (Short)" loses its punctuation to become "St Judes
            // Novena Short", then spaces turn into underscores and the result is lowercased to
            // "st_judes_novena_short".
            String prayerKey = pattern.matcher(prayerName).replaceAll("")
                    .replace('é', 'e')
                    .replace('è', 'e')
                    .replace(' ', '_')
                    .toLowerCase();
            int drawableResId = fragment.getResources().getIdentifier(
                    prayerKey,
                    "drawable", fragment.requireContext().getPackageName());
            // getIdentifier returns 0 when no drawable has that name, which sends the lookup on to
            // the keyword table.
            if (drawableResId != 0) {
                return drawableResId;
            }

            // The keyword pass uses the original name, only lowercased, so keys that keep
            // punctuation, such as "st. francis" or "student's", can still match.
            prayerName = prayerName.toLowerCase();

            // The first key that appears anywhere in the name wins; "Prayer of St. Joseph" matches
            // no earlier key, so it gets the st_joseph drawable.
            for (Map.Entry<String, Integer> entry : (drawableByName).entrySet()) {
                if (prayerName.contains(entry.getKey())) {
                    return entry.getValue();
                }

            }

            return R.drawable.virgin;
        }
    }

    public final LinearLayout getPrayerItemsLayout() {
        return prayerItemsLayout;
    }
}
