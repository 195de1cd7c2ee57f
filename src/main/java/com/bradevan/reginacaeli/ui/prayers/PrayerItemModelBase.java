/*
 * Binds one prayer preview into a list row. The constructor gives the parent model only the
 * preview's key and keeps the fragment, preview and listener here for binding. bind first runs the
 * parent's binding, then loads the prayer image through Glide and sets the title and preview
 * texts. The nested holder exposes its three views as read-only delegates, each tied to a view id.
 * bind reads each delegate by passing the matching entry of the holder's static property-metadata
 * array.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bradevan.reginacaeli.R;

import app.prayers.AbstractPrayerFragment;
import app.prayers.PrayerPreview;
import app.ui.common.ViewBindingModel;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public abstract class PrayerItemModelBase extends app.prayers.PrayerItemModel<PrayerItemModelBase.PrayerItemHolder> {
  public final Fragment fragment;
  public final PrayerPreview prayerItem;
  public final PrayerItemController.Listener listener;

  public PrayerItemModelBase(
      @NotNull Fragment fragment,
      @NotNull PrayerPreview prayerItem,
      boolean hasReadings,
      boolean hasPrayer,
      @NotNull PrayerItemController.Listener listener) {
    // The parent receives only prayerKey; the full preview is stored below for the texts shown in
    // bind.
    super(fragment, prayerItem.prayerKey, hasReadings, hasPrayer, listener);
    this.fragment = fragment;
    this.prayerItem = prayerItem;
    this.listener = listener;
  }

  @Override
  public void bind(@NotNull PrayerItemHolder holder) {
    super.bind(holder);
    // The image resource is chosen from the fragment and the prayer key; Glide.with(fragment) ties
    // the load to that fragment's lifecycle.
    int placeholder = AbstractPrayerFragment.Companion.getPrayerImageResource(fragment, prayerItem.prayerKey);
    Glide.with(fragment)
        .load(placeholder)
        .into(holder.prayerItemImage.getValue(holder, PrayerItemHolder.$$delegatedProperties[0]));
    // The prayer key itself is shown as the row title, and the preview's text as the body below.
    holder.prayerNameText.getValue(holder, PrayerItemHolder.$$delegatedProperties[1]).setText(prayerItem.prayerKey);
    holder.prayerPreviewText.getValue(holder, PrayerItemHolder.$$delegatedProperties[2]).setText(prayerItem.text);
  }

  public static final class PrayerItemHolder extends app.prayers.PrayerItemHolder {
    // Property metadata handed to the view delegates, in field order.
    public static final KProperty[] $$delegatedProperties;
    public final ReadOnlyProperty<ViewBindingModel, ImageView> prayerItemImage;
    public final ReadOnlyProperty<ViewBindingModel, TextView> prayerNameText;
    public final ReadOnlyProperty<ViewBindingModel, TextView> prayerPreviewText;

    static {
      // Entry order must match the indices bind uses: 0 is the image, 1 the name text, 2 the
      // preview text.
      $$delegatedProperties = new KProperty[] {
          Reflection.property1(new PropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(PrayerItemHolder.class),
              "prayerItemImage", "getPrayerItemImage()Landroid/widget/ImageView;")),
          Reflection.property1(new PropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(PrayerItemHolder.class),
              "prayerNameText", "getPrayerNameText()Landroid/widget/TextView;")),
          Reflection.property1(new PropertyReference1Impl(
              Reflection.getOrCreateKotlinClass(PrayerItemHolder.class),
              "prayerPreviewText", "getPrayerPreviewText()Landroid/widget/TextView;"))
      };
    }

    public PrayerItemHolder() {
      // Each delegate is bound to one view id; bind reads them through $$delegatedProperties
      // rather than directly.
      this.prayerItemImage = requireViewById(R.id.prayer_item_image);
      this.prayerNameText = requireViewById(R.id.prayer_name_text);
      this.prayerPreviewText = requireViewById(R.id.prayer_preview_text);
    }
  }
}
