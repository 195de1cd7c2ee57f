/*
 * Runs a 34-step preparation, day indexes 0 to 33, that counts down to a feast picked from one
 * spinner and is browsed day by day in a second spinner. Picking a feast saves its name, shows its
 * image and rebuilds the day list with that feast's dates. Picking a day saves its index and
 * renders that day's purpose, readings and prayers. The done button advances the saved index and
 * reselects it. The preferences stores the feast name and day index, so the consecration data and
 * the image view must be set before the first populateDays and showDayContent calls.
 */
package com.bradevan.reginacaeli.ui.prayers

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.navigation.navGraphViewModels
import app.prayers.PrayerViewModel
import app.prayers.ReminderUpdates
import app.ui.common.BaseFragment
import app.ui.common.PrayerBlockView
import app.ui.common.bindHeading
import com.bradevan.reginacaeli.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class ConsecrationFragment : BaseFragment(
        R.layout.toolbar_prayer,
        R.layout.fragment_consecration
), AdapterView.OnItemSelectedListener {

    /**
     * Assigned from the view model in onViewCreated before any content is rendered, and read by
     * showDayContent; reading it earlier throws.
     */
    lateinit var consecration: Consecration
    private val viewModel: PrayerViewModel by navGraphViewModels(R.id.mobile_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before populateDays, which sets the feast image on it.
        imageView = view.findViewById(R.id.image)

        view.findViewById<Button>(R.id.done_button).setOnClickListener {
            // showDayContent saves the index on every day selection, so this matches the day
            // currently shown.
            val day = getSavedDayIndex()
            // Index 33 is the final consecration day; other indexes show 1-based, so index 0 gives
            // "Day 1 complete."
            val message = if (day == 33) "Consecration" else "Day ${day + 1}"
            Toast.makeText(requireContext(), "$message complete.", Toast.LENGTH_SHORT).show()

            // Advances and wraps: index 5 becomes 6, and 33 goes back to 0.
            val nextIndex = if (day < 33) day + 1 else 0
            prefs.edit {
                putInt(DAY_INDEX_KEY, nextIndex)
            }

            // Moves the day spinner to the new saved index; when the position changes, the
            // spinner's listener renders that day through showDayContent.
            selectCurrentDay()

            val activity = mainActivity
            with(requireView().findViewById<NestedScrollView>(R.id.scroll_view)) {
                // Posting defers the scroll until after the current work on the UI thread, after
                // the new day's content is added.
                post { activity.scrollToTop(this) }
            }
        }

        ReminderUpdates(
                requireContext(),
                requireContext().resources.getString(R.string.consecration_prayer_name),
                toolbar.findViewById(R.id.prayer_menu_image),
                null
        )

        // The !! throws if the view model holds no consecration data yet.
        consecration = viewModel.consecration.value!!
        view.findViewById<Spinner>(R.id.feast_day_spinner).apply {
            adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.consecration_feast_day_spinner_item,
                    feastDays
            )

            // Restores the saved feast by exact name match, defaulting to the first feast's name;
            // with no match the spinner keeps position 0.
            for (i in 0 until count) {
                val item = getItemAtPosition(i) as FeastDay
                if (item.name == prefs.getString(FEAST_DAY_KEY, feastDays[0].name)!!) {
                    setSelection(i)
                    break
                }
            }

            // The listener is attached only after the saved feast is restored.
            onItemSelectedListener = this@ConsecrationFragment
        }
        populateDays()
        showDayContent()
    }

    /**
     * Feast changes rebuild the whole day list; day changes only re-render content.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            R.id.feast_day_spinner -> populateDays()
            R.id.day_spinner -> showDayContent()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    private fun getSavedDayIndex(): Int {
        // Defaults to 0, the first day, when nothing has been saved.
        return prefs.getInt(DAY_INDEX_KEY, 0)
    }

    private fun showDayContent() {
        // Needs the adapter that populateDays sets, so populateDays must run first.
        val day = requireView().findViewById<Spinner>(R.id.day_spinner).selectedItem as Day
        val dayIndex = day.index

        // Saving here lets the done button and a later visit start from this day.
        prefs.edit {
            putInt(DAY_INDEX_KEY, dayIndex)
        }

        // The consecration day hides the purpose and readings sections and shows only its prayers.
        val visibility = if (day.isConsecration) { View.GONE } else { View.VISIBLE }
        listOf(
                requireView().findViewById<LinearLayout>(R.id.purpose_label),
                requireView().findViewById<TextView>(R.id.purpose_title),
                requireView().findViewById<LinearLayout>(R.id.purpose_paragraphs_layout),
                requireView().findViewById<LinearLayout>(R.id.readings_label),
                requireView().findViewById<LinearLayout>(R.id.passages_layout),
                requireView().findViewById<View>(R.id.purpose_readings_divider),
                requireView().findViewById<View>(R.id.readings_prayers_divider)
        ).forEach {
            it.visibility = visibility
        }

        if (!day.isConsecration) {
            // Week is 0 to 3 on this branch, since only index 33 maps to week 4 and it skips this
            // block.
            consecration.purposes[day.week].let {
                bindHeading(
                        requireContext(),
                        requireView().findViewById(R.id.purpose_title),
                        it.title,
                        requireView().findViewById(R.id.purpose_paragraphs_layout),
                        it.paragraphs
                )
            }

            // Clearing first keeps re-renders from appending a second copy of the readings.
            requireView().findViewById<LinearLayout>(R.id.passages_layout).removeAllViews()
            // Readings are indexed by day, 0 to 32 here.
            consecration.readings[dayIndex].forEach {
                requireView().findViewById<LinearLayout>(R.id.passages_layout)
                        .addView(PrayerBlockView(requireContext(), it))
            }
            requireView().findViewById<LinearLayout>(R.id.passages_layout).invalidate()
        }

        // Cleared for the same reason as the readings list.
        requireView().findViewById<LinearLayout>(R.id.prayers_layout).removeAllViews()
        // Maps the week's prayer keys to prayer data; getValue throws if a key is missing from
        // consecration.prayers. Week 4 yields only the act of consecration.
        prayersByWeek[day.week].map { consecration.prayers.getValue(it) }
                .forEach {
                    requireView().findViewById<LinearLayout>(R.id.prayers_layout)
                            .addView(PrayerBlockView(requireContext(), it))
                }
        requireView().findViewById<LinearLayout>(R.id.prayers_layout).invalidate()
    }

    private fun populateDays() {
        // The feast comes from the spinner's current selection.
        with(requireView().findViewById<Spinner>(R.id.feast_day_spinner).selectedItem as FeastDay) {

            prefs.edit {
                putString(FEAST_DAY_KEY, name)
            }

            imageView.setImageResource(imageRes)

            (0..33).map { Day(it, this) }
                    .also {
                // Builds Day entries for indexes 0 to 33, all tied to this feast, and a fresh
                // adapter so every label carries the new feast's dates.
                requireView().findViewById<Spinner>(R.id.day_spinner).apply {
                    adapter = ArrayAdapter(
                            requireContext(),
                            R.layout.consecration_day_spinner_item,
                            it
                    )
                }
            }

            // Keeps the saved day index across a feast change, since every feast has the same 34
            // indexes.
            selectCurrentDay()
            // Attached after the adapter and selection are set.
            requireView().findViewById<Spinner>(R.id.day_spinner).onItemSelectedListener = this@ConsecrationFragment
        }
    }

    private fun selectCurrentDay() {
        with(requireView().findViewById<Spinner>(R.id.day_spinner)) {
            // A linear scan; if no index matches, the selection is left as the adapter set it.
            for (i in 0 until count) {
                val item = getItemAtPosition(i) as Day
                if (item.index == getSavedDayIndex()) {
                    setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Compared by value on all four fields; Day equality relies on this.
     */
    class FeastDay(
            val name: String,
            val month: Int,
            val day: Int,
            @DrawableRes val imageRes: Int
    ) {

        companion object {
            /**
             * Formats dates as month name and day, for example "February 11".
             */
            private val dateFormat = SimpleDateFormat("MMMM d", Locale.US)
        }

        val endDate: Calendar by lazy {
            // Month is 1-based here and converted to Calendar's 0-based month; all dates are built
            // in one fixed year. Lourdes (2, 11) becomes February 11.
            GregorianCalendar(2021, month - 1, day)
        }

        // The preparation starts 33 days before the feast.
        val startDate: Calendar by lazy {
            (endDate.clone() as Calendar).apply {
                // Lourdes, February 11, starts on January 9; for Mother of God, January 1, the add
                // moves back into the previous year to November 29.
                add(Calendar.DAY_OF_YEAR, -33)
            }
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is FeastDay -> false
                name != other.name -> false
                month != other.month -> false
                day != other.day -> false
                imageRes != other.imageRes -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + month
            result = 31 * result + day
            result = 31 * result + imageRes
            return result
        }

        /**
         * ArrayAdapter shows this text as the spinner label, for example "Our Lady of
         * Lourdes\n(January 9 - February 11)".
         */
        override fun toString(): String {
            val startDateString = dateFormat.format(startDate.time)
            val endDateString = dateFormat.format(endDate.time)
            return "$name\n($startDateString - $endDateString)"
        }
    }

    /**
     * Index is the offset in days from the feast's start date, so index 33 falls on the feast
     * itself.
     */
    class Day(val index: Int, val feastDay: FeastDay) {

        companion object {
            private val dateFormat = SimpleDateFormat("MMMM d", Locale.US)
        }

        val date: Calendar by lazy {
            (feastDay.startDate.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, index) }
        }

        /**
         * Buckets the 34 days into weeks: indexes 0 to 11 (12 days), then 12 to 18, 19 to 25 and
         * 26 to 32 (7 days each), and 33 alone as 4. It indexes prayersByWeek and, for 0 to 3, the
         * purposes.
         */
        val week: Int by lazy {
            when {
                index < 12 -> 0
                index < 19 -> 1
                index < 26 -> 2
                index < 33 -> 3
                else -> 4
            }
        }

        val isConsecration: Boolean by lazy { index == 33 }

        /**
         * Label for index 0 of Lourdes is "Day 1 (January 9)".
         */
        override fun toString(): String {
            val dateString = dateFormat.format(date.time)
            return "Day ${index + 1} ($dateString)"
        }

        /**
         * Two days are equal when they share an index and an equal feast.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Day -> false
                index != other.index -> false
                feastDay != other.feastDay -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = index
            result = 31 * result + feastDay.hashCode()
            return result
        }
    }

    companion object {
        /**
         * The saved value must match a FeastDay name exactly to be restored on the next visit.
         */
        private const val FEAST_DAY_KEY: String = "consecration_feast_day_name"
        private const val DAY_INDEX_KEY: String = "consecration_day_index"

        /**
         * List order is the spinner order, and the first entry is the default when nothing is
         * saved.
         */
        private val feastDays: List<FeastDay> = listOf(
                FeastDay("Our Lady of Lourdes", 2, 11, R.drawable.our_lady_of_lourdes),
                FeastDay("The Annunciation", 3, 25, R.drawable.annunciation),
                FeastDay("Our Lady of Good Counsel", 4, 26, R.drawable.our_lady_of_good_counsel),
                FeastDay("Our Lady of Fatima", 5, 13, R.drawable.fatima),
                FeastDay("Mary Help of Christians", 5, 24, R.drawable.mary_help_of_christians),
                FeastDay("The Visitation", 5, 31, R.drawable.visitation),
                FeastDay("Immaculate Heart", 6, 12, R.drawable.immaculate_heart_of_mary),
                FeastDay("Our Lady of Perpetual Help", 6, 27, R.drawable.our_lady_of_perpetual_help),
                FeastDay("Our Lady of Mt. Carmel", 7, 16, R.drawable.our_lady_of_mt_carmel),
                FeastDay("The Assumption", 8, 15, R.drawable.assumption),
                FeastDay("Queenship of Mary", 8, 22, R.drawable.coronation),
                FeastDay("Nativity of Mary", 9, 8, R.drawable.nativity_of_mary),
                FeastDay("Holy Name of Mary", 9, 12, R.drawable.madonna_of_roses),
                FeastDay("Our Lady of Sorrows", 9, 15, R.drawable.madonna_in_sorrow),
                FeastDay("Our Lady of the Rosary", 10, 7, R.drawable.our_lady_of_rosary),
                FeastDay("Presentation of Mary", 11, 21, R.drawable.presentation_of_mary),
                FeastDay("Immaculate Conception", 12, 8, R.drawable.immaculate_conception),
                FeastDay("Our Lady of Guadalupe", 12, 12, R.drawable.our_lady_of_guadalupe),
                FeastDay("Mother of God", 1, 1, R.drawable.theotokos),
                FeastDay("Our Lady of Prompt Succor", 1, 8, R.drawable.our_lady_of_prompt_succor),
                FeastDay("Presentation of the Lord", 2, 2, R.drawable.presentation)
        )

        /**
         * One list per week value 0 to 4, in display order; each string is a key into
         * consecration.prayers.
         */
        private val prayersByWeek: List<List<String>> = listOf(
                listOf(
                        "veni_creator_spiritus",
                        "ave_maris_stella",
                        "magnificat",
                        "glory_be"
                ),
                listOf(
                        "litany_of_the_holy_spirit",
                        "litany_of_the_blessed_virgin_mary",
                        "ave_maris_stella"
                ),
                listOf(
                        "litany_of_the_holy_spirit",
                        "litany_of_the_blessed_virgin_mary",
                        "ave_maris_stella",
                        "st_louis_de_montforts_prayer_to_mary",
                        "rosary"
                ),
                listOf(
                        "litany_of_the_holy_spirit",
                        "ave_maris_stella",
                        "litany_of_the_holy_name_of_jesus",
                        "st_louis_de_montforts_prayer_to_jesus",
                        "o_jesus_living_in_mary"
                ),
                listOf(
                        "act_of_consecration"
                )
        )
    }

    /**
     * Set in onViewCreated and updated with each feast's image by populateDays.
     */
    lateinit var imageView: ImageView
}
