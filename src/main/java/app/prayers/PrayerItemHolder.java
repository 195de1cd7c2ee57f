/*
 * Base Epoxy holder for a prayer list row. It exposes the row's prayer_item_layout view through a
 * delegate made by requireViewById, and the static delegatedProperties array holds the property
 * reference that PrayerItemModel passes to that delegate's getValue.
 */
package app.prayers;

import com.bradevan.reginacaeli.R;

import app.ui.common.ViewBindingModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class PrayerItemHolder extends ViewBindingModel {
    public static final KProperty[] delegatedProperties;
    public final ReadOnlyProperty prayerItemLayoutDelegate = requireViewById(R.id.prayer_item_layout);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrayerItemHolder.class),
                "prayerItemLayout", "getPrayerItemLayout()Landroidx/constraintlayout/widget/ConstraintLayout;");
        properties[0] = reference;
        delegatedProperties = properties;
    }
}
