package com.bradevan.reginacaeli.ui.bible;

import androidx.navigation.o_2;

import app.arrays.h_2;

import f4.c_2;
import f4.d_2;

// Reflection descriptor for the backStackEntry variable
public final class BackStackEntryType extends h_2 {
    @Override
    public c_2 h() {
        return b4.o_2.b(o_2.class, "navigation-fragment-ktx_release");
    }
    @Override
    public String c() {
        return "backStackEntry";
    }
    @Override
    public String i() {
        return "<v#0>";
    }
    public static final d_2 INSTANCE;
    public BackStackEntryType() {
    }
    static {
        // Stateless, so one instance created at class load serves every use; the getters return
        // fixed strings.
        INSTANCE = new BackStackEntryType();
    }
}
