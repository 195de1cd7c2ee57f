/*
 * Gives each tab its label by position, "Bible Bookmarks" at 0 and "Prayer Reminders" at 1, and
 * fails for any other position. The configurator holds no state, so the one INSTANCE serves every
 * mediator.
 */
package com.bradevan.reginacaeli.ui.bookmarks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigurator INSTANCE;

    public TabConfigurator() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        try {
            String tabText;
            switch(position) {
                case 0:
                    tabText = "Bible Bookmarks";
                    break;
                case 1:
                    tabText = "Prayer Reminders";
                    break;
                default:
                    // Labels exist only for positions 0 and 1, so this count must match
                    // PagerAdapter's item count of 2, or tab setup throws.
                    throw new Exception();
            }

            tab.setText(tabText);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Created once at class load and shared through INSTANCE.
        TabConfigurator instance = new TabConfigurator();
        INSTANCE = instance;
    }
}
