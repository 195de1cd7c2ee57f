package com.bradevan.reginacaeli.ui.prayers

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import app.prayers.AbstractPrayerFragment
import app.prayers.LitanyBlockView
import app.prayers.LitanyPrayerFragmentArgs
import app.prayers.PrayerViewModel
import com.bradevan.reginacaeli.R

/**
 * Shows one litany, chosen by the "prayerName" argument: a block per paragraph, each line's call
 * plain and its response in italics.
 */
class LitanyPrayerFragment : AbstractPrayerFragment() {

    private val viewModel: PrayerViewModel by navGraphViewModels(R.id.mobile_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prayerName = LitanyPrayerFragmentArgs.fromBundle(requireArguments()).prayerName
        bindPrayer(prayerName)
        // The prayers must already be loaded, and the name must be one of the litanies.
        val litany = viewModel.prayers.value!!.litanies.getValue(prayerName)
        for (paragraph in litany) {
            getPrayerItemsLayout().addView(LitanyBlockView(requireContext(), paragraph))
        }
    }
}
