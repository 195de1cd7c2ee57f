package com.bradevan.reginacaeli.ui.prayers;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import app.prayers.PrayerItem;
import app.prayers.PrayerPreview;

/**
 * Builds one row per custom prayer item, then one row per prayer preview. The first row gets the
 * top margin and the last row the bottom margin.
 */
public final class PrayerItemController extends EpoxyController {

    /**
     * Told the name of the prayer whose row was tapped.
     */
    public interface Listener {
        void onPrayerSelected(String prayerName);
    }

    private final Fragment fragment;
    private final Listener listener;
    private final List<PrayerItem> customPrayerItems;
    private final List<PrayerPreview> prayerPreviews;

    public PrayerItemController(Fragment fragment, Listener listener, List<PrayerItem> customPrayerItems, List<PrayerPreview> prayerPreviews) {
        this.fragment = fragment;
        this.listener = listener;
        this.customPrayerItems = customPrayerItems;
        this.prayerPreviews = prayerPreviews;
    }

    @Override
    protected void buildModels() {
        int count = customPrayerItems.size() + prayerPreviews.size();
        int position = 0;
        for (PrayerItem item : customPrayerItems) {
            // The prayer name is the row id, so names must be unique within the list.
            new CustomPrayerItemModel_(fragment, item, position == 0, position == count - 1, listener)
                    .id(item.prayerName)
                    .addTo(this);
            position++;
        }
        for (PrayerPreview preview : prayerPreviews) {
            new PrayerItemModel(fragment, preview, position == 0, position == count - 1, listener)
                    .id(preview.prayerKey)
                    .addTo(this);
            position++;
        }
    }
}
