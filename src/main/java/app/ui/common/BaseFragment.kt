/*
 * Base class for screens that inflate a content layout and replace the action bar with a custom
 * toolbar. onCreateView sets up the host activity, shared preferences and settings graph,
 * onViewCreated installs the toolbar, and onStart calls onReady each time. The lateinit fields are
 * unset until onCreateView runs, and reading them earlier throws. The host must be a MainActivity
 * that has a support action bar.
 */
package app.ui.common

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.prefs.DependencyGraph
import com.bradevan.reginacaeli.MainActivity

abstract class BaseFragment(private val toolbarId: Int, private val layoutId: Int) : Fragment() {

    lateinit var settings: DependencyGraph
    lateinit var mainActivity: MainActivity
    lateinit var toolbar: View

    lateinit var prefs: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = activity as MainActivity
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
        settings = DependencyGraph(prefs, resources)
        // The container is passed only for layout parameters, and the fragment manager attaches
        // the returned view.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onStart() {
        super.onStart()
        onReady()
    }

    open fun onReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = layoutInflater.inflate(toolbarId, null)
        val actionBar = mainActivity.supportActionBar!!
        actionBar.setBackgroundDrawable(null)
        actionBar.setDisplayShowCustomEnabled(true)
        // Both MATCH_PARENT values make the toolbar fill the action bar's width and height.
        actionBar.setCustomView(
            toolbar,
            ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
