/*
 * Describes a property named backStackEntry through Kotlin reflection. Its owner is the package
 * facade of NavGraphViewModelLazyKt, and the static INSTANCE lets callers that need a KProperty0
 * share one descriptor.
 */
package com.bradevan.reginacaeli.ui.bible;

import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty0;

// Reflection descriptor for the backStackEntry variable
public final class BackStackEntryType extends PropertyReference0 {
    @Override
    public KDeclarationContainer getOwner() {
        // The second argument is the module name, which identifies the owning package facade for
        // the reflection lookup.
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
        // Reading the value goes through the reflective getter, so get returns whatever that
        // getter's call yields.
        return getGetter().call();
    }
    public static final KProperty0 INSTANCE;
    public BackStackEntryType() {
    }
    static {
        // Built once when the class loads; every user shares this object.
        INSTANCE = new BackStackEntryType();
    }
}
