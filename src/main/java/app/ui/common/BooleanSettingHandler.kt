/*
 * Settings callback that casts the new value to Boolean and hands it to the activity's bottom
 * navigation.
 */
package app.ui.common

import com.bradevan.reginacaeli.MainActivity
import com.bradevan.reginacaeli.ui.SettingsFragment

class BooleanSettingHandler(private val fragment: SettingsFragment) : (Any) -> Unit {
    override fun invoke(newValue: Any) {
        (fragment.activity as MainActivity).applyBottomNavBehavior(newValue as Boolean)
    }
}
