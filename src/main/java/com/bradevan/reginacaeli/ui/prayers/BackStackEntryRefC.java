/*
 * Describes a property named backStackEntry as a Kotlin reflection reference whose owner is the
 * navigation-fragment-ktx package facade of NavGraphViewModelLazyKt. It serves only as metadata:
 * name, owner and signature are fixed, and reading the value through get always throws.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference0;

public final class BackStackEntryRefC extends PropertyReference0 {
    /**
     * Holds no state, so one instance shared from class load is enough for all uses.
     */
    public static final KProperty0 INSTANCE = new BackStackEntryRefC();

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
    }

    @Override
    public String getName() {
        return "backStackEntry";
    }

    @Override
    public String getSignature() {
        return "<v#0>";
    }

    @Override
    public Object get() {
        // A local delegated property has no value to read through its reference.
        throw new UnsupportedOperationException("backStackEntry");
    }
}
