/*
 * Epoxy model for one prayer row. bind pads the row's layout and wires its click to the listener
 * with this row's prayer name. Vertical padding is the standard list padding plus an optional top
 * or bottom margin, all read from the fragment's resources at bind time, and horizontal padding is
 * zero.
 */
package app.prayers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.prayers.PrayerItemController;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrayerItemModel<T extends PrayerItemHolder> extends EpoxyModelWithHolder<T> {

	public final Fragment fragment;
	public final String prayerName;
	public final boolean showTopMargin;
	public final boolean showBottomMargin;
	public final PrayerItemController.Listener listener;

	public PrayerItemModel(Fragment fragment, String prayerName, boolean showTopMargin,
			boolean showBottomMargin, PrayerItemController.Listener listener) {
		this.fragment = fragment;
		// A null prayer name throws from the parameter check, before any field except fragment is
		// set.
		if (prayerName != null) {
			this.prayerName = prayerName;
			this.showTopMargin = showTopMargin;
			this.showBottomMargin = showBottomMargin;
			this.listener = listener;
		} else {
			Intrinsics.checkNotNullParameter(null, "prayerName");
			throw null;
		}
	}

	@Override
	public void bind(T holder) {
		int marginTop = 0;
		if (showTopMargin) {
			marginTop = fragment.getResources()
					.getDimensionPixelSize(R.dimen.prayers_margin_top);
		}
		int marginBottom = 0;
		if (showBottomMargin) {
			marginBottom = fragment.getResources()
					.getDimensionPixelSize(R.dimen.bottom_margin);
		}
		int padding = fragment.getResources()
				.getDimensionPixelSize(R.dimen.listview_standard_padding);
		// Example: with both flags on, top padding is listview_standard_padding +
		// prayers_margin_top and bottom padding is listview_standard_padding + bottom_margin; with
		// both flags off, top and bottom each equal the standard padding.
		int paddingLeft = 0;
		int paddingRight = 0;
		((ConstraintLayout) holder.prayerItemLayoutDelegate.getValue(holder, PrayerItemHolder.delegatedProperties[0])).setPadding(paddingLeft,
				padding + marginTop, paddingRight,
				padding + marginBottom);
		((ConstraintLayout) holder.prayerItemLayoutDelegate.getValue(holder, PrayerItemHolder.delegatedProperties[0])).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						PrayerItemModel.this.listener.onPrayerSelected(prayerName);
					}
				});
	}
}
