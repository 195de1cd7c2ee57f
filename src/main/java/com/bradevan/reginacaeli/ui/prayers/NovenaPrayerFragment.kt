package com.bradevan.reginacaeli.ui.prayers

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.prayers.NovenaDayClickListener
import app.prayers.NovenaDayFragment
import app.prayers.NovenaPrayerFragmentArgs
import app.prayers.NovenaProgress
import app.prayers.PrayerViewModel
import app.prayers.ReminderUpdates
import app.ui.common.BaseFragment
import com.bradevan.reginacaeli.R

/**
 * Shows a novena day by day: a button per day above a pager of NovenaDayFragments. Done on a day
 * moves to the next one, and after the last day back to the first.
 */
class NovenaPrayerFragment : BaseFragment(R.layout.toolbar_prayer, R.layout.fragment_novena_prayer),
        NovenaDayFragment.DoneListener {

    private val viewModel: PrayerViewModel by navGraphViewModels(R.id.mobile_navigation)

    lateinit var prayerName: String
    lateinit var novena: Novena
    lateinit var viewPager: ViewPager2
    private val dayButtons = mutableListOf<Button>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prayerName = NovenaPrayerFragmentArgs.fromBundle(requireArguments()).prayerName
        // The prayers must already be loaded, and the name must be one of the novenas.
        novena = viewModel.prayers.value!!.novenas.getValue(prayerName)

        ReminderUpdates(requireContext(), prayerName, toolbar.findViewById(R.id.prayer_menu_image), null)

        val daysLayout = view.findViewById<LinearLayout>(R.id.novena_days_layout)
        dayButtons.clear()
        for (day in 1..novena.size) {
            val button = layoutInflater.inflate(R.layout.novena_day_button, daysLayout, false) as Button
            button.text = day.toString()
            button.setOnClickListener(NovenaDayClickListener(this, day))
            daysLayout.addView(button)
            dayButtons.add(button)
        }

        viewPager = view.findViewById(R.id.view_pager)
        // Days change only through the day buttons and the Done button.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = NovenaDayAdapter(this)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                markDayButton(position)
            }
        })
        showDay(DEFAULT_DAY, false)
        markDayButton(viewPager.currentItem)
    }

    /**
     * The button of the day shown is disabled, which marks it as the current day.
     */
    private fun markDayButton(position: Int) {
        dayButtons.forEachIndexed { index, button -> button.isEnabled = index != position }
    }

    /**
     * Shows the given day (1 for the first), sliding to it when smoothScroll is set.
     */
    fun showDay(day: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(day - 1, smoothScroll)
    }

    override fun onPrayerDone(prayer: NovenaProgress) {
        val nextDay = if (prayer.day < novena.size) prayer.day + 1 else DEFAULT_DAY
        showDay(nextDay, true)
    }

    private inner class NovenaDayAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = novena.size

        override fun createFragment(position: Int): Fragment {
            val day = position + 1
            return NovenaDayFragment().apply {
                arguments = bundleOf("novena_day_item" to NovenaProgress(prayerName, day, novena[position]))
            }
        }
    }

    companion object {
        const val DEFAULT_DAY = 1
    }
}
