/*
 * Keeps a RosaryFragment's progress bar in step with its ViewPager2. Each time a page is selected,
 * it sets the progress to the share of pages reached, as a rounded percentage. Both views are
 * looked up again through the fragment on every call.
 */
package app.prayers;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bradevan.reginacaeli.R;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
	public final RosaryFragment fragment;

	public PageChangeCallback(RosaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int i) {
		float f = i + 1;
		float f2 = f * 100;
		ViewPager2 viewPager = (ViewPager2) fragment.findViewById(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
        RecyclerView.Adapter adapter = viewPager.getAdapter();
		if (adapter != null) {
			Intrinsics.checkExpressionValueIsNotNull(adapter, "view_pager.adapter!!");
			// Example: page index 2 of 8 gives 3 * 100 / 8 = 37.5, and Math.round turns that into
			// 38; the last page gives 100.
			float f3 = f2 / adapter.getItemCount();
			if (Float.isNaN(f3)) {
				throw new IllegalArgumentException("Cannot round NaN value.");
			}
			int progress = Math.round(f3);
			ProgressBar progressBar = (ProgressBar) fragment.findViewById(R.id.progress_bar);
			Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
			progressBar.setProgress(progress);
		} else {
			// A pager without an adapter ends in a NullPointerException here.
			Intrinsics.throwNpe();
			throw null;
		}
	}
}
