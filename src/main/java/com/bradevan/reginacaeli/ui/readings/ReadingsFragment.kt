/*
 * Shows the Mass readings and feast-day saints for one date, with state held in a
 * ReadingsViewModel shared across the navigation graph. onViewCreated registers an observer on the
 * readings, wires the toolbar date label to a date picker and the today button to the default
 * date, then asks the view model to load a date. Each emission updates the label and saints list,
 * fills the mass-name list and clicks its first entry. That click runs the item listener, which
 * rebuilds the reading views and scrolls. The picker dialog also goes through loadReadings, so
 * every date change ends in the same observer.
 */
package com.bradevan.reginacaeli.ui.readings

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.ui.common.BaseFragment
import app.ui.common.PrayerBlockView
import com.bradevan.reginacaeli.R
import com.bradevan.reginacaeli.ui.NonScrollListView
import dorlatro.ReadingsViewModel
import timber.log.Timber
import app.ui.scroll.ScrollToRunnable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class ReadingsFragment : BaseFragment(R.layout.toolbar_readings, R.layout.fragment_readings) {

    private val readingsViewModel: ReadingsViewModel by navGraphViewModels(R.id.mobile_navigation)

    // Today at midnight, but never later than the last date that has readings.
    private val defaultDate: Date
        get() {
            // Computed on every access, so it follows the clock. If the range ends on the 10th and
            // today is the 12th, today's midnight is not below max and the range end is returned.
            // dateRange must already hold a value or the assertion throws.
            val defaultDate = Calendar.getInstance().apply { clearTimeOfDay(this) }.time
            val max = Date(readingsViewModel.dateRange.value!!.second)
            return if (defaultDate >= max) {
                max
            } else {
                defaultDate
            }
        }

    private val dateFormat = DateFormat.getDateInstance(DateFormat.FULL)
    /**
     * Keys the saints map by month and day only, so March 19 becomes "0319" and matches in any
     * year.
     */
    private val keyDateFormat = SimpleDateFormat("MMdd")

    private lateinit var dateText: TextView
    private lateinit var setTodayButton: ImageView

    /**
     * The default date is recomputed on each read, so checking again on resume catches a day
     * change while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        updateTodayButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")

        val holidayDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_saint)!!

        // LiveData delivers only once the view lifecycle is started, which is after dateText and
        // setTodayButton are assigned below. saints and selectedDate must be set before readings
        // emit.
        readingsViewModel.readings.observe(viewLifecycleOwner) { data ->
            Timber.d("readingsViewModel.readings.observe")
            dateText.text = dateFormat.format(readingsViewModel.selectedDate.value!!)
            updateTodayButton()

            val feastDays = readingsViewModel.saints.value!!
            val key = keyDateFormat.format(readingsViewModel.selectedDate.value!!)
            if (feastDays.containsKey(key)) {
                val saintsNames = feastDays.getValue(key)
                // Cleared first so that moving between dates does not stack the previous day's
                // saints.
                this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.saints_layout).removeAllViews()
                saintsNames.forEach {
                    this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.saints_layout).addView(
                        PrayerBlockView(requireContext(), it, 8)
                    )
                }
                this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.saints_layout).invalidate()
                this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.saints_layout).visibility = View.VISIBLE
                this@ReadingsFragment.requireView().findViewById<View>(R.id.saints_divider).visibility = View.VISIBLE
            } else {
                // Days with no entry in the map hide both the layout and its divider.
                this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.saints_layout).visibility = View.GONE
                this@ReadingsFragment.requireView().findViewById<View>(R.id.saints_divider).visibility = View.GONE
            }

            // Sorting gives a stable order. With a single mass the list is hidden, but it is still
            // clicked below so its readings appear.
            val names = data.keys.sorted()
            this@ReadingsFragment.requireView().findViewById<NonScrollListView>(R.id.mass_names_list_view).visibility =
                if (names.size > 1) View.VISIBLE else View.GONE

            val adapter =
                ArrayAdapter(requireContext(), R.layout.listview_mass_name, R.id.text_view, names)
            this@ReadingsFragment.requireView().findViewById<NonScrollListView>(R.id.mass_names_list_view).setAdapter(adapter)
            // Simulates a tap on position 0, which runs the listener set further down and renders
            // the first mass. getView builds a throwaway view only to pass as the clicked row.
            this@ReadingsFragment.requireView().findViewById<NonScrollListView>(R.id.mass_names_list_view).performItemClick(
                this@ReadingsFragment.requireView().findViewById<NonScrollListView>(R.id.mass_names_list_view).adapter.getView(0, null, null),
                0,
                this@ReadingsFragment.requireView().findViewById<NonScrollListView>(R.id.mass_names_list_view).adapter.getItemId(0)
            )
        }

        dateText = toolbar.findViewById(R.id.date_text)
        setTodayButton = toolbar.findViewById(R.id.today_button)

        dateText.setOnClickListener {
            DatePickerFragment().show(parentFragmentManager, "datePicker")
        }

        setTodayButton.setOnClickListener {
            readingsViewModel.loadReadings(defaultDate)
        }

        this@ReadingsFragment.requireView().findViewById<NonScrollListView>(R.id.mass_names_list_view)
            .setOnItemClickListener { parent, _, position, _ ->
                val massName = parent.getItemAtPosition(position) as String
                // The "default" key is shown to the user as "Mass".
                val readingTitle = if (massName == "default") "Mass" else massName
                this@ReadingsFragment.requireView().findViewById<TextView>(R.id.title_text).text = readingTitle
                // Removing the old views first keeps readings from two masses out of the same
                // layout.
                this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.readings_layout).removeAllViews()
                val data = readingsViewModel.readings.value!!
                data.getValue(massName).forEach {
                    // Responsorial readings get a different block argument from all other reading
                    // types.
                    val readingView = if (it.reading_type == "responsorial") {
                        PrayerBlockView(requireContext(), it, 6)
                    } else {
                        PrayerBlockView(requireContext(), it, 5)
                    }
                    this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.readings_layout).addView(
                        readingView
                    )
                }
                this@ReadingsFragment.requireView().findViewById<LinearLayout>(R.id.readings_layout).invalidate()
                val mainActivity = this@ReadingsFragment.mainActivity
                // Posted so the scroll runs after the newly added views have been laid out.
                this@ReadingsFragment.requireView().findViewById<NestedScrollView>(R.id.scroll_view)
                    .post(ScrollToRunnable(mainActivity, this@ReadingsFragment.requireView().findViewById(R.id.scroll_view)))
            }

        // A date kept in the shared view model, for example after returning to this screen, wins
        // over the default.
        val date = readingsViewModel.selectedDate.value ?: defaultDate
        readingsViewModel.loadReadings(date)
    }

    private fun updateTodayButton() {
        // Compares exact milliseconds. Both sides are midnight values unless the range end caps
        // the default, and the button hides only when they match.
        setTodayButton.visibility = if (defaultDate == readingsViewModel.selectedDate.value) View.GONE else View.VISIBLE
    }

    /**
     * Uses the same navigation-graph scope as the fragment, so it writes to the same view model
     * instance.
     */
    class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

        private val readingsViewModel: ReadingsViewModel by navGraphViewModels(R.id.mobile_navigation)

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calendar = Calendar.getInstance()
            // set leaves the current hour and minute in place. Clearing them gives a midnight
            // value that can equal defaultDate in updateTodayButton. The month is zero-based, as
            // DatePicker supplies it.
            calendar.set(year, month, day)
            clearTimeOfDay(calendar)
            val date = calendar.time
            readingsViewModel.loadReadings(date)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val cal = GregorianCalendar()
            // Opens on the selected date, which must be non-null here.
            cal.time = readingsViewModel.selectedDate.value!!
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
            // Limits choices to the range that has readings, using the same epoch-millisecond
            // bounds as defaultDate.
            datePickerDialog.datePicker.minDate = readingsViewModel.dateRange.value!!.first
            datePickerDialog.datePicker.maxDate = readingsViewModel.dateRange.value!!.second
            return datePickerDialog
        }
    }

    companion object {
        /**
         * Mutates the given calendar in place, zeroing only the time fields and keeping its date
         * and time zone.
         */
        fun clearTimeOfDay(calendar: Calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
    }
}
