/*
 * Prayer screen with a toolbar title and a pager of cards. onViewCreated sets the toolbar image
 * and title from titleResId, builds a fresh PrayerCardAdapter, lets the subclass fill it through
 * configureCards, and only then attaches it to the pager. The superclass call comes first, so the
 * page callback is registered before the adapter is set.
 */
package app.prayers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bradevan.reginacaeli.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ToolbarPrayerFragment extends RosaryFragment {
    public abstract void configureCards(PrayerCardAdapter cardAdapter);

    public ToolbarPrayerFragment(int n) {
        // The constructor argument is the title string resource; the layout passed up is always
        // toolbar_prayer.
        super(R.layout.toolbar_prayer);
        this.titleResId = n;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            super.onViewCreated(view, savedInstanceState);
            showPrayerMenuImage(this.titleResId);
            final String title = getResources().getString(this.titleResId);
            Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(prayerNameId)");
            // toolbar is inherited and must be set by the time this runs, otherwise this throws.
            View toolbar = this.toolbar;
            if (toolbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            TextView titleText = toolbar.findViewById(R.id.title_text);
            Intrinsics.checkExpressionValueIsNotNull(titleText, "titleText");
            titleText.setText(title);
            PrayerCardAdapter cardAdapter = new PrayerCardAdapter(this);
            configureCards(cardAdapter);
            ViewPager2 viewPager = (ViewPager2) findViewById(R.id.view_pager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
            viewPager.setAdapter(cardAdapter);
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    public final int titleResId;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onReady();
    }
}
