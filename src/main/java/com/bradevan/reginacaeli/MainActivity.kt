/*
 * Hosts the app's screens: onCreate builds the DependencyGraph of preferences and resources, ties
 * the bottom navigation bar and the toolbar to one nav controller, then applies the stored text
 * size and bottom-bar setting. settings must be assigned before applyTextScale or
 * applyBottomNavBehavior run with null, because both then read the stored preference through it. A
 * non-null argument is used instead of the stored value, so a caller can apply a new setting at
 * once. resetBottomNavBehavior slides the bar back into view, both before its behavior is swapped
 * and after scrolls made in code.
 */
package com.bradevan.reginacaeli

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager

import app.prefs.DependencyGraph

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlin.math.pow

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settings: DependencyGraph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Built before the apply calls at the end of onCreate, which read preferences through it.
        settings = DependencyGraph(prefs, resources)
        setContentView(R.layout.activity_main)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The app bar never scrolls away, so it must not take the swipes that scroll a list in
        // the action bar, such as the Bible's chapter grid.
        val appBarLp = findViewById<AppBarLayout>(R.id.app_bar_layout).layoutParams as CoordinatorLayout.LayoutParams
        appBarLp.behavior = AppBarLayout.Behavior().apply {
            setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout) = false
            })
        }

        val navController = findNavController(R.id.nav_host_fragment)
        val bottomNavView: BottomNavigationView = findViewById(R.id.nav_view)
        bottomNavView.setupWithNavController(navController)

        val topLevelDestinations = setOf(
            R.id.navigation_readings,
            R.id.navigation_bible,
            R.id.navigation_prayers,
            R.id.navigation_bookmarks,
            R.id.navigation_settings
        )
        // Destinations in this set are treated as top-level, so the toolbar shows no Up arrow on
        // any of the five tabs.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).build()
        val toolbar1: Toolbar = findViewById(R.id.toolbar)
        toolbar1.setupWithNavController(navController, appBarConfiguration)

        // Passing null makes both calls read the stored preference or its resource default.
        applyTextScale(null)
        applyBottomNavBehavior(null)
    }

    fun applyBottomNavBehavior(alwaysShow: Boolean?) {
        // Sliding the bar up first matters because a bar hidden by the old behavior would stay off
        // screen once that behavior is replaced or set to null.
        resetBottomNavBehavior()
        var behavior: HideBottomViewOnScrollBehavior<BottomNavigationView>? = null
        val alwaysShow: Boolean = alwaysShow ?: settings.prefs
            .getBoolean(
                settings.resources.getString(R.string.preference_always_show_bottom_nav_bar_key),
                settings.resources
                    .getBoolean(R.bool.preference_always_show_bottom_nav_bar_default)
            )
        val bottomNav: BottomNavigationView = findViewById(R.id.nav_view)
        val bottomNavLp: CoordinatorLayout.LayoutParams = bottomNav.layoutParams as CoordinatorLayout.LayoutParams
        if (!alwaysShow) {
            behavior = HideBottomViewOnScrollBehavior()
        }
        // A null behavior leaves the bar fixed in place when it is always shown.
        bottomNavLp.setBehavior(behavior)
    }

    fun applyTextScale(sizeOverride: Int?) {
        val originalScale: Float = resources.configuration.fontScale
        val textSize: Int = sizeOverride ?: settings.prefs
            .getInt(
                settings.resources.getString(R.string.preference_text_size_key),
                settings.resources.getInteger(R.integer.preference_text_size_default)
            )

        // Each step away from the default size scales text by 5%
        val scale = originalScale * 1.05.pow((textSize - resources
            .getInteger(R.integer.preference_text_size_default)).toDouble())
        val metrics = resources.displayMetrics
        // Sizes in sp that are converted through these metrics then use density times the adjusted
        // scale instead of the system font scale.
        metrics.scaledDensity = metrics.density * scale.toFloat()
    }

    fun resetBottomNavBehavior() {
        val bottomNav: BottomNavigationView = findViewById(R.id.nav_view)
        val bottomNavLp: CoordinatorLayout.LayoutParams = bottomNav.layoutParams as CoordinatorLayout.LayoutParams
        val bottomNavBehavior: CoordinatorLayout.Behavior<*>? = bottomNavLp.behavior
        // Only the hide-on-scroll behavior can have moved the bar away, so nothing is done under
        // any other behavior.
        if (bottomNavBehavior is HideBottomViewOnScrollBehavior<*>) {
            @Suppress("UNCHECKED_CAST") val hideBottomBehavior =
                bottomNavBehavior as HideBottomViewOnScrollBehavior<BottomNavigationView>
            hideBottomBehavior.slideUp(findViewById(R.id.nav_view))
        }
    }

    /**
     * Scrolls scrollView to its top and shows the bottom nav again, since a scroll made in code
     * does not reach the hide-on-scroll behavior.
     */
    fun scrollToTop(scrollView: NestedScrollView) {
        scrollView.scrollTo(0, 0)
        resetBottomNavBehavior()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
