/*
 * Concrete Epoxy model for the custom prayer row: it creates the holder, names the
 * custom_prayer_item layout and adds Epoxy's checks that the model is not changed between being
 * added to a controller and being bound, nor during binding. Equality, hashing and text form defer
 * to the base model, since this subclass adds no fields of its own.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bradevan.reginacaeli.R;

import java.util.Objects;

import app.prayers.PrayerItem;

public class CustomPrayerItemModel_ extends CustomPrayerItemModelBase implements GeneratedModel<CustomPrayerItemModelBase.CustomPrayerItemHolder> {
    @Override
    public void handlePostBind(CustomPrayerItemHolder customPrayerItemHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holderState, CustomPrayerItemHolder customPrayerItemHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The debug validation follows the normal add, so the pre- and post-bind checks compare
        // against the model as it was when added.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this model instead of the base result so calls can chain on the concrete type.
        super.id(j);
        return this;
    }

    @Override
    public CustomPrayerItemHolder createNewHolder() {
        return new CustomPrayerItemHolder();
    }

    public CustomPrayerItemModel_(Fragment fragment, PrayerItem prayerItem, boolean z, boolean z2, PrayerItemController.Listener listener) {
        super(fragment, prayerItem, z, z2, listener);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomPrayerItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CustomPrayerItemModel_ that = (CustomPrayerItemModel_) o;
        Objects.requireNonNull(that);
        return true;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.custom_prayer_item;
    }

    @Override
    public int hashCode() {
        // Only the base hash contributes; with four zero terms the result is the base hash times
        // 31 to the fourth power, so a base hash of 1 gives 923521.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public void unbind(CustomPrayerItemHolder customPrayerItemHolder) {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CustomPrayerItemModel_{}");
        builder.append(super.toString());
        return builder.toString();
    }
}
