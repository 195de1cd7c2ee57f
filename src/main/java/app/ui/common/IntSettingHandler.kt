/*
 * Settings callback that applies a new Int text scale, then rebuilds the settings fragment so its
 * views use the new scale.
 */
package app.ui.common

import android.os.Build
import com.bradevan.reginacaeli.MainActivity
import com.bradevan.reginacaeli.ui.SettingsFragment

class IntSettingHandler(private val fragment: SettingsFragment) : (Any) -> Unit {
    override fun invoke(newValue: Any) {
        (fragment.activity as MainActivity).applyTextScale(newValue as Int)
        // Detaching and attaching again in one transaction destroys and re-creates the fragment's
        // view hierarchy.
        with(fragment.parentFragmentManager.beginTransaction()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setReorderingAllowed(false)
            }
            detach(fragment)
            attach(fragment)
            commit()
        }
    }
}
