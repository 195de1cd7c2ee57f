/*
 * Shows one rosary card, passed in the arguments as a PrayerCard under "rosary_card", in a fixed
 * layout and hides each section the card leaves empty. Cover cards show the cover title, the cover
 * text and an optional quote, with a capped image height; other cards show the plain title
 * instead. The fruit, intro prayer, passage, end prayer and content sections each show only when
 * present. The two multi-paragraph sections are split on blank lines and added through
 * PrayerViews, and views are found through a cache that onDestroyView clears.
 */
package app.prayers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.PrayerViews;
import com.bradevan.reginacaeli.R;

import java.util.HashMap;
import java.util.List;

public final class RosaryCardFragment extends Fragment {
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied when the view is
     * destroyed, so a recreated view never gets old ones.
     */
    public HashMap _$_findViewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment system attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_rosary_card, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // requireArguments throws if no arguments were set; a bundle without a card ends in the
        // NullPointerException below.
        Parcelable parcelable = requireArguments().getParcelable("rosary_card");
        if (parcelable != null) {
            PrayerCard rosaryCard = (PrayerCard) parcelable;
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            imageView.setImageResource(rosaryCard.imageRes);
            if (rosaryCard.isCover) {
                // Cover cards cap the image height from a dimension resource; other cards keep the
                // layout's default.
                imageView.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.rosary_cover_card_image_max_height));
                TextView textView = (TextView) _$_findCachedViewById(R.id.cover_title_text);
                textView.setText(rosaryCard.title);
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.title_text);
                // 8 is View.GONE, so the hidden view takes no space; 0 below is View.VISIBLE.
                textView2.setVisibility(8);
                // Without a quote, the quote view keeps whatever text and visibility the layout
                // gives it.
                if (rosaryCard.coverQuote != null) {
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.cover_quote_text);
                    textView3.setText(rosaryCard.coverQuote);
                }
            } else {
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.title_text);
                textView4.setText(rosaryCard.title);
                TextView textView5 = (TextView) _$_findCachedViewById(R.id.cover_title_text);
                // A non-cover card hides all three cover-only views.
                textView5.setVisibility(8);
                TextView textView6 = (TextView) _$_findCachedViewById(R.id.cover_text);
                textView6.setVisibility(8);
                TextView textView7 = (TextView) _$_findCachedViewById(R.id.cover_quote_text);
                textView7.setVisibility(8);
            }
            TextView textView8 = (TextView) _$_findCachedViewById(R.id.cover_text);
            // Sets the cover text's visibility after both branches, so it shows only on cover
            // cards.
            textView8.setVisibility(rosaryCard.isCover ? 0 : 8);
            if (rosaryCard.fruit == null) {
                TextView textView9 = (TextView) _$_findCachedViewById(R.id.fruit_text);
                textView9.setVisibility(8);
            } else {
                TextView textView10 = (TextView) _$_findCachedViewById(R.id.fruit_text);
                // Adds a fixed label and a trailing space, e.g. fruit X gives "Fruit: X ".
                textView10.setText("Fruit: " + rosaryCard.fruit + ' ');
            }
            if (rosaryCard.introPrayer == null) {
                TextView textView11 = (TextView) _$_findCachedViewById(R.id.intro_prayer_text);
                textView11.setVisibility(8);
            } else {
                TextView textView12 = (TextView) _$_findCachedViewById(R.id.intro_prayer_text);
                textView12.setText(rosaryCard.introPrayer);
            }
            if (rosaryCard.endPrayer == null) {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.end_prayer_paragraphs_layout);
                linearLayout.setVisibility(8);
            } else {
                Context context = requireContext();
                LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.end_prayer_paragraphs_layout);
                // Splits the end prayer on blank lines, e.g. "A\n\nB" gives two paragraphs; the
                // last flag is true here but false for the content below.
                PrayerViews.addPrayerItems(context, linearLayout2, StringsKt.split(rosaryCard.endPrayer, new String[]{"\n\n"}, false, 0), false, true);
            }
            if (rosaryCard.passage == null) {
                TextView textView13 = (TextView) _$_findCachedViewById(R.id.passage_text);
                textView13.setVisibility(8);
            } else {
                TextView textView14 = (TextView) _$_findCachedViewById(R.id.passage_text);
                textView14.setText(rosaryCard.passage);
            }
            String content = rosaryCard.content;
            if (content == null) {
                LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(R.id.content_paragraphs_layout);
                linearLayout3.setVisibility(8);
                // Returns early because content is the last section to fill.
                return;
            }
            // A split limit of 0 means no limit, so every blank-line break starts a new paragraph.
            List paragraphs = StringsKt.split(content, new String[]{"\n\n"}, false, 0);
            Context context = requireContext();
            LinearLayout linearLayout4 = (LinearLayout) _$_findCachedViewById(R.id.content_paragraphs_layout);
            PrayerViews.addPrayerItems(context, linearLayout4, paragraphs, false, false);
            return;
        }
        // Reached only when the arguments hold no card.
        Intrinsics.throwNpe();
        throw null;
    }

    // Looks up views by id once and caches them until the view is destroyed.
    public View _$_findCachedViewById(int i) {
        // Creates the cache lazily, so a lookup made before any view exists still has a map.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Returns null without caching when the fragment has no view, so a later call can still
        // find it.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        // A missing id caches null, which the check above treats as absent, so that id is searched
        // again on the next call.
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing keeps the map but drops its references to the destroyed views.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
