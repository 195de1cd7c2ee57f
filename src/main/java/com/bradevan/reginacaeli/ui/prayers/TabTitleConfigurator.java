/*
 * Gives each tab its title by position for a TabLayoutMediator, using fixed English strings;
 * positions 0, 1 and 2 must match the order of the pages the pager shows.
 */
package com.bradevan.reginacaeli.ui.prayers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Stateless, so the single shared instance serves every mediator.
     */
    public static final TabTitleConfigurator INSTANCE = new TabTitleConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        try {
            String str;
            switch (i) {
                case 0:
                    str = "Core Prayers";
                    break;
                case 1:
                    str = "Novenas";
                    break;
                case 2:
                    str = "Litanies";
                    break;
                default:
                    // Any other position raises a plain Exception, rethrown unchecked through
                    // sneakyThrow.
                    throw new Exception();
            }
            tab.setText(str);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
