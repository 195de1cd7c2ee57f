/*
 * Binds one custom prayer item into a list row: the model holds the item, and the holder exposes
 * its icon and name views through delegated properties. On bind the base model's binding runs
 * first, then the item's icon resource and name are written into the views. The holder's static
 * property array supplies the property references those delegates receive.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callback.ValueTransform;
import app.prayers.PrayerItem;
import app.prayers.PrayerItemHolder;
import app.prayers.PrayerItemModel;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.bradevan.reginacaeli.R;

import java.util.Objects;

/**
 * An epoxy model which shows a custom prayer item's image and name.
 */
public abstract class CustomPrayerItemModelBase extends PrayerItemModel<CustomPrayerItemModelBase.CustomPrayerItemHolder> {
    /**
     * Set once in the constructor and never null; its icon and name are read on every bind.
     */
    public final PrayerItem customPrayerItem;

    public static final class CustomPrayerItemHolder extends PrayerItemHolder {
        /**
         * Property references handed to the view delegates; index 0 is the image and index 1 the
         * name text, matching the order the static block fills them.
         */
        public static final KProperty[] properties;
        public final ValueTransform prayerItemImage = requireViewById(R.id.prayer_item_image);
        public final ValueTransform prayerNameText = requireViewById(R.id.prayer_name_text);

        static {
            KProperty[] propertyArray = new KProperty[2];
            PropertyReference1Impl prayerItemImageProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CustomPrayerItemHolder.class), "prayerItemImage", "getPrayerItemImage()Landroid/widget/ImageView;");
            propertyArray[0] = prayerItemImageProperty;
            PropertyReference1Impl prayerNameTextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CustomPrayerItemHolder.class), "prayerNameText", "getPrayerNameText()Landroid/widget/TextView;");
            propertyArray[1] = prayerNameTextProperty;
            properties = propertyArray;
        }
    }

    public CustomPrayerItemModelBase(Fragment fragment, PrayerItem prayerItem, boolean z, boolean z2, PrayerItemController.Listener listener) {
        // The item's name is read inside the super call, so a null item fails there with a
        // NullPointerException naming customPrayerItem before the checks below run.
        super(fragment, Objects.requireNonNull(prayerItem, "customPrayerItem").prayerName, z, z2, listener);
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "fragment");
            throw null;
        }
        if (prayerItem == null) {
            Intrinsics.checkNotNullParameter(null, "customPrayerItem");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.customPrayerItem = prayerItem;
    }

    @Override
    public void bind(CustomPrayerItemHolder customPrayerItemHolder) {
        if (customPrayerItemHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            super.bind(customPrayerItemHolder);
            // Each delegate is resolved with the holder and its matching property reference, and
            // the result is cast to the view type that property's signature declares.
            KProperty[] properties = CustomPrayerItemHolder.properties;
            ((ImageView) customPrayerItemHolder.prayerItemImage.transform(customPrayerItemHolder, properties[0])).setImageResource(this.customPrayerItem.iconRes);
            ((TextView) customPrayerItemHolder.prayerNameText.transform(customPrayerItemHolder, properties[1])).setText(this.customPrayerItem.prayerName);
        }
    }
}
