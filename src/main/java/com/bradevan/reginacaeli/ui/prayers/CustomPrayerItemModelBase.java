package com.bradevan.reginacaeli.ui.prayers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callback.ValueTransform;
import app.prayers.PrayerItem;
import app.prayers.PrayerItemHolder;
import app.prayers.PrayerItemModel;
import reflect.Property;
import runtime.Checks;
import support.BookDialogListener;
import support.PropertyRef1;
import support.ReferenceFactory;

import com.bradevan.reginacaeli.R;

import java.util.Objects;

/**
 * An epoxy model which shows a custom prayer item's image and name.
 */
public abstract class CustomPrayerItemModelBase extends PrayerItemModel<CustomPrayerItemModelBase.CustomPrayerItemHolder> {
    /**
     * Supplies the icon and name drawn by bind. Its prayerName is also passed to the superclass.
     */
    public final PrayerItem customPrayerItem;

    /**
     * Holds the image and name views, bound by id from the item layout.
     */
    public static final class CustomPrayerItemHolder extends PrayerItemHolder {
        public static final Property[] properties;
        public final ValueTransform prayerItemImage = bind(R.id.prayer_item_image);
        public final ValueTransform prayerNameText = bind(R.id.prayer_name_text);

        static {
            // Index 0 is the image and index 1 is the name. bind reads them by these indexes, so
            // keep the order in step.
            Property[] propertyArray = new Property[2];
            PropertyRef1 prayerItemImageProperty = new PropertyRef1(BookDialogListener.classOf(CustomPrayerItemHolder.class), "prayerItemImage", "getPrayerItemImage()Landroid/widget/ImageView;");
            ReferenceFactory factory = BookDialogListener.factory;
            Objects.requireNonNull(factory);
            propertyArray[0] = prayerItemImageProperty;
            PropertyRef1 prayerNameTextProperty = new PropertyRef1(BookDialogListener.classOf(CustomPrayerItemHolder.class), "prayerNameText", "getPrayerNameText()Landroid/widget/TextView;");
            Objects.requireNonNull(factory);
            propertyArray[1] = prayerNameTextProperty;
            properties = propertyArray;
        }
    }

    /**
     * fragment, prayerItem and listener must be non-null. Each null one throws, naming the
     * parameter.
     */
    public CustomPrayerItemModelBase(Fragment fragment, PrayerItem prayerItem, boolean z, boolean z2, PrayerItemController.Listener listener) {
        if (fragment == null) {
            Checks.throwParameterIsNull("fragment");
            throw null;
        }
        if (prayerItem == null) {
            Checks.throwParameterIsNull("customPrayerItem");
            throw null;
        }
        if (listener == null) {
            Checks.throwParameterIsNull("listener");
            throw null;
        }
        super(fragment, prayerItem.prayerName, z, z2, listener);
        this.customPrayerItem = prayerItem;
    }

    @Override
    public void bind(CustomPrayerItemHolder customPrayerItemHolder) {
        if (customPrayerItemHolder == null) {
            Checks.throwParameterIsNull("holder");
            throw null;
        } else {
            // The shared item binding runs first. Only then are this model's icon and name set.
            bindPrayerItem(customPrayerItemHolder);
            // properties[0] resolves the image view and properties[1] the name view.
            Property[] properties = CustomPrayerItemHolder.properties;
            ((ImageView) customPrayerItemHolder.prayerItemImage.transform(customPrayerItemHolder, properties[0])).setImageResource(this.customPrayerItem.iconRes);
            ((TextView) customPrayerItemHolder.prayerNameText.transform(customPrayerItemHolder, properties[1])).setText(this.customPrayerItem.prayerName);
        }
    }
}
