/*
 * Shows two bookmark pages in a ViewPager2 with tabs in the toolbar. The tabs are labelled by
 * TabConfigurator and filled by PagerAdapter. View lookups go through findCachedView, which keeps
 * each findViewById result per id in viewCache. onDestroyView clears that cache, so lookups made
 * after the next onViewCreated run against the new hierarchy and not stale views.
 */
package com.bradevan.reginacaeli.ui.bookmarks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bradevan.reginacaeli.R;

import java.util.HashMap;

import app.bookmarks.BibleBookmarksFragment;
import app.bookmarks.BookmarksFragment2;
import app.ui.common.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksFragment extends BaseFragment {
    public HashMap viewCache;

    public BookmarksFragment() {
        super(R.layout.toolbar_tabs, R.layout.view_pager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops findCachedView from returning views
        // of the old hierarchy.
        this.onReady();
    }

    // Clears the cached views
    @Override
    public void onReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        // The tab strip is looked up in the toolbar view, not in this fragment's own view.
        View findViewById = this.getToolbar().findViewById(R.id.tab_layout);
        TabLayout tabLayout = (TabLayout)findViewById;
        PagerAdapter pagerAdapter = new PagerAdapter();
        ViewPager2 viewPager = (ViewPager2)this.findCachedView(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only when a tab is selected.
        viewPager.setUserInputEnabled(false);
        // A limit of 1 keeps the other page alive, so with two pages both stay created.
        viewPager.setOffscreenPageLimit(1);
        // TabLayoutMediator throws on attach if the pager has no adapter, so the adapter must be
        // set before this line.
        new TabLayoutMediator(tabLayout, (ViewPager2)this.findCachedView(R.id.view_pager), TabConfigurator.INSTANCE).attach();
    }

    public View findCachedView(int i) {
        // The cache is created lazily on first use and is null again only if nothing set it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed to an Integer key; a null entry counts as a miss and triggers a
        // fresh lookup.
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before the view exists or after it is destroyed, this returns null and caches
                // nothing.
                return null;
            }

            view = view2.findViewById(i);
            // A failed findViewById stores null, so the next call for that id looks it up again.
            this.viewCache.put(i, view);
        }

        return view;
    }

    /**
     * Supplies exactly two pages: position 0 is BibleBookmarksFragment and position 1 is
     * BookmarksFragment2.
     */
    public final class PagerAdapter extends FragmentStateAdapter {
        @Override
        public Fragment createFragment(int position) {
            try {
                Fragment fragment;
                switch(position) {
                    case 0:
                        fragment = new BibleBookmarksFragment();
                        break;
                    case 1:
                        fragment = new BookmarksFragment2();
                        break;
                    default:
                        // Any other position raises a plain Exception that sneakyThrow rethrows
                        // unchecked. getItemCount returning 2 keeps ViewPager2 to positions 0 and
                        // 1.
                        throw new Exception();
                }

                return fragment;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        public PagerAdapter() {
            // Passing the outer fragment ties the pages to its child fragment manager and
            // lifecycle.
            super(BookmarksFragment.this);
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because of erasure the cast does nothing at run time, so the original throwable
            // propagates unwrapped. The RuntimeException return type lets callers write throw at
            // the call site.
            throw (T) thrown;
        }
    }
}
