/*
 * Concrete Epoxy model for one prayer row: it wraps Epoxy's debug checks around adding and
 * binding, creates the holder and names the prayer_item layout. The constructor passes everything
 * to PrayerItemModelBase, which does the actual binding. This subclass keeps no fields of its own,
 * so equals, hashCode and toString depend only on the base class.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bradevan.reginacaeli.R;

import app.prayers.PrayerPreview;

public class PrayerItemModel extends PrayerItemModelBase
    implements GeneratedModel<PrayerItemModelBase.PrayerItemHolder> {

  @Override
  public void handlePostBind(PrayerItemHolder object, int position) {
    // Fails if bind changed the model, comparing its current state with the state recorded when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder holder, PrayerItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the normal add and records the model's state, which handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel<PrayerItemHolder> id(long id) {
    super.id(id);
    // Returns this so chained calls keep the generated model type.
    return this;
  }

  @Override
  public PrayerItemHolder createNewHolder() {
    return new PrayerItemHolder();
  }

  public PrayerItemModel(Fragment fragment, PrayerPreview prayerItem, boolean hasReadings,
      boolean hasPrayer, PrayerItemController.Listener listener) {
    super(fragment, prayerItem, hasReadings, hasPrayer, listener);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.prayer_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PrayerItemModel)) return false;
    if (!super.equals(o)) return false;
    PrayerItemModel that = (PrayerItemModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step folds in a zero, so the result depends only on the base hash: a base hash h
    // becomes h times 31 to the fourth power.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    return "PrayerItemModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(PrayerItemHolder holder) {
  }
}
