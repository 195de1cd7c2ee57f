package com.bradevan.reginacaeli;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.e_2;

import appcompat.ThemeDelegate;

import java.util.ArrayList;
import java.util.List;

import logging.Tracer;

import support.NullChecks;

public final class ReginaCaeliApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    // Plant the default logging node
    Tracer.DefaultNode node = new Tracer.DefaultNode();
    List<Tracer.Node> nodes = Tracer.nodes;
    if (node == Tracer.root) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }
    List forest = Tracer.nodes;
    // Adds and rebuilds the array snapshot under the list's lock, so nodeArray always matches the
    // list.
    synchronized (forest) {
      ((ArrayList) forest).add(node);
      Tracer.Node[] planted = new Tracer.Node[((ArrayList) forest).size()];
      Tracer.nodeArray = (Tracer.Node[]) ((ArrayList) forest).toArray(planted);
    }

    Context applicationContext = getApplicationContext();
    String name = e_2.b(applicationContext);
    // The flag lives in its own preferences file, so R.xml.settings defaults are applied only
    // until the flag is first saved.
    SharedPreferences sp = applicationContext.getSharedPreferences("_has_set_default_values", MODE_PRIVATE);
    boolean hasSetDefaultValues = sp.getBoolean("_has_set_default_values", false);
    if (!hasSetDefaultValues) {
      e_2 preferenceManager = new e_2(applicationContext);
      preferenceManager.f = name;
      preferenceManager.c = null;
      preferenceManager.g = 0;
      preferenceManager.c = null;
      preferenceManager.e(applicationContext, R.xml.settings, null);
      sp.edit().putBoolean("_has_set_default_values", true).apply();
    }

    SharedPreferences prefs = getSharedPreferences(e_2.b(this), 0);
    NullChecks.checkNotNullExpression(prefs, "prefs");
    Resources resources = getResources();
    NullChecks.checkNotNullExpression(resources, "resources");
    // Dark mode preference on gives 2, off gives 1. R.bool.preference_dark_mode_default applies
    // when the user never set it.
    ThemeDelegate.setDefaultNightMode(prefs.getBoolean(resources.getString(R.string.preference_dark_mode_key),
            resources.getBoolean(R.bool.preference_dark_mode_default))
            ? 2
            : 1);
  }

}
