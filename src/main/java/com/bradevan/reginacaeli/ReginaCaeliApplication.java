/*
 * Runs once per process start to set up logging, seed stored settings and pick the app's theme. A
 * separate private preferences file holds a single flag, so the settings XML is inflated against
 * the default preferences file only the first time and preferences that already exist are not
 * touched again. After seeding, the dark-mode preference chooses between the night and day themes
 * before any activity is created.
 */
package com.bradevan.reginacaeli;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ReginaCaeliApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    // Plant the default logging node
    Timber.plant(new Timber.DebugTree());

    Context applicationContext = getApplicationContext();
    String name = applicationContext.getPackageName() + "_preferences";
    SharedPreferences sp = applicationContext.getSharedPreferences("_has_set_default_values", MODE_PRIVATE);
    boolean hasSetDefaultValues = sp.getBoolean("_has_set_default_values", false);
    if (!hasSetDefaultValues) {
      PreferenceManager preferenceManager = new PreferenceManager(applicationContext);
      preferenceManager.setSharedPreferencesName(name);
      preferenceManager.setSharedPreferencesMode(MODE_PRIVATE);
      preferenceManager.inflateFromResource(applicationContext, R.xml.settings, null);
      // The flag is written only after inflation; if inflation throws, the next start tries the
      // seeding again.
      sp.edit().putBoolean("_has_set_default_values", true).apply();
    }

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
    Resources resources = getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    // AppCompatDelegate uses 2 for MODE_NIGHT_YES and 1 for MODE_NIGHT_NO; when the key is absent,
    // the resource default decides.
    AppCompatDelegate.setDefaultNightMode(prefs.getBoolean(resources.getString(R.string.preference_dark_mode_key),
            resources.getBoolean(R.bool.preference_dark_mode_default))
            ? 2
            : 1);
  }

}
