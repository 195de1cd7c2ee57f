package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavGraphViewModelLazyKt;

import reflect.DeclarationContainer;
import reflect.Property0;
import support.BookDialogListener;
import support.PropertyRef0;

/**
 * Describes the local property backStackEntry, with signature <v#0>, owned by the
 * NavGraphViewModelLazyKt package. Every getter returns a constant.
 */
public final class BackStackEntryRefB extends PropertyRef0 {
    public static final Property0 INSTANCE = new BackStackEntryRefB();

    @Override
    public DeclarationContainer getOwner() {
        return BookDialogListener.packageOf(NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
    }

    @Override
    public String getPropertyName() {
        return "backStackEntry";
    }

    @Override
    public String getSignature() {
        return "<v#0>";
    }
}
