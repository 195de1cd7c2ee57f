/*
 * Shows the preference screen loaded from R.xml.settings, puts a custom toolbar carrying the
 * settings title into the action bar, and attaches handlers to the dark mode,
 * always-show-bottom-bar and text size preferences. Each handler is a (Any) -> Unit function
 * wrapped in PreferenceChangeListener, which runs it with the new value.
 */
package com.bradevan.reginacaeli.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import app.ui.common.BooleanSettingHandler
import app.ui.common.IntSettingHandler
import app.ui.common.ThemeToggle

import com.bradevan.reginacaeli.R

class SettingsFragment : PreferenceFragmentCompat() {
    class PreferenceChangeListener(private val listener: (Any) -> Unit) :
        Preference.OnPreferenceChangeListener {
        override fun onPreferenceChange(preference: Preference?, newValue: Any): Boolean {
            listener(newValue)
            // Returning true lets the preference store the new value; false would reject the
            // change.
            return true
        }
    }

    internal lateinit var toolbar: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = layoutInflater.inflate(R.layout.toolbar_default, null)
        (activity as AppCompatActivity).supportActionBar!!.let {
            it.setBackgroundDrawable(null)
            it.setDisplayShowCustomEnabled(true)
            it.setCustomView(toolbar)
        }
        val title = toolbar.findViewById<TextView>(R.id.title_text)
        title.text = resources.getString(R.string.title_settings)

        // onViewCreated runs after onCreatePreferences has loaded the XML, so findPreference can
        // find these keys.
        bindPreferenceListener(R.string.preference_dark_mode_key, ThemeToggle.INSTANCE)
        bindPreferenceListener(
            R.string.preference_always_show_bottom_nav_bar_key,
            BooleanSettingHandler(this)
        )
        bindPreferenceListener(R.string.preference_text_size_key, IntSettingHandler(this))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    fun bindPreferenceListener(resId: Int, listener: (Any) -> Unit) {
        val pref: Preference? = findPreference(resources.getString(resId))
        // Throws NullPointerException if the key's preference is not in the settings XML.
        pref!!.onPreferenceChangeListener = PreferenceChangeListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
