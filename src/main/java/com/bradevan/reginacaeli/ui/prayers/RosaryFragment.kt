/*
 * Shows the rosary as a ViewPager2 of prayer cards, with a toolbar spinner to choose the mystery
 * group. onViewCreated takes the group from saved state or from the weekday, fills the spinner and
 * selects that group. Each selection reaches onItemSelected, which builds a new PrayerCardAdapter
 * in a fixed order and sets it on the pager. findViewById caches its lookups in viewCache, and
 * onDestroyView clears that cache through onReady.
 */
package com.bradevan.reginacaeli.ui.prayers

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.viewpager2.widget.ViewPager2
import app.prayers.PrayerCardAdapter
import app.prayers.RosaryFragment as PrayerFragment
import app.prayers.addCard
import com.bradevan.reginacaeli.R
import timber.log.Timber
import java.util.Calendar

class RosaryFragment: PrayerFragment(R.layout.toolbar_rosary),
    AdapterView.OnItemSelectedListener {
    /**
     * The mystery groups of the rosary with their mysteries.
     */
    val mysteryGroups = listOf(
        MysteryGroup(
            "joyful", listOf("annunciation", "visitation", "nativity", "presentation", "finding"),
            R.string.joyful
        ),
        MysteryGroup(
            "sorrowful", listOf("agony", "scourging", "crowning", "carrying", "crucifixion"),
            R.string.sorrowful
        ),
        MysteryGroup(
            "glorious", listOf("resurrection", "ascension", "descent", "assumption", "coronation"),
            R.string.glorious
        ),
        MysteryGroup(
            "luminous", listOf("baptism", "wedding", "proclamation", "transfiguration", "eucharist"),
            R.string.luminous
        ),
    )
    lateinit var spinner: Spinner
    /**
     * This class is inner because displayName reads the fragment's resources. The ArrayAdapter
     * shows toString, so the spinner displays the localized title.
     */
    inner class MysteryGroup(val groupName: String, val prayerNames: List<String>, val titleRes: Int) {
        val displayName = lazy { resources.getString(titleRes) }

        override fun toString() = displayName.value
    }

    /**
     * Only the group name is stored, and onViewCreated reads it back to reselect the same group
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val grp = spinner.selectedItem as MysteryGroup
        outState.putString(MYSTERY_GROUP_NAME, grp.groupName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        showPrayerMenuImage(R.string.rosary_prayer_name)
        // With no saved state the weekday decides the group; for example, Thursday is not listed,
        // so it falls to "luminous".
        val grpName = if (savedInstanceState == null)
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY, Calendar.SATURDAY -> "joyful"
                Calendar.TUESDAY, Calendar.FRIDAY -> "sorrowful"
                Calendar.WEDNESDAY, Calendar.SUNDAY -> "glorious"
                else -> "luminous"
            }
        else
            savedInstanceState.getString(MYSTERY_GROUP_NAME)!!

        spinner = toolbar.findViewById<Spinner>(R.id.mystery_group_name_spinner)
        val adapter = ArrayAdapter<MysteryGroup>(
            requireContext(), R.layout.rosary_mystery_group_name_spinner_item, mysteryGroups
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = this

        // Looks for the chosen mystery group and selects it in the spinner.
        spinner.count.let {
            // This is a linear search by groupName. If nothing matches, the spinner keeps its
            // default first position.
            for (i in 0 until it) {
                if ((spinner.getItemAtPosition(i) as MysteryGroup).groupName == grpName) {
                    // The listener was attached above, so this selection is reported to
                    // onItemSelected, which builds the cards.
                    spinner.setSelection(i)
                    break
                }
            }
        }
    }

    /**
     * Finds a view by id in the fragment's view and caches the result.
     */
    override fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null and a missing key both read as null here, so a failed lookup is repeated
        // on the next call.
        var view = viewCache!![id]
        if (view == null) {
            // Before the view exists, or after it is destroyed, the lookup returns null and
            // nothing is cached.
            val parent = this.view ?: return null
            view = parent.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun addGloriaPatriCard(adapter: PrayerCardAdapter) {
        adapter.addCard(R.drawable.gloria_patri, R.string.gloria_patri_title,
            prayerRes=R.string.gloria_patri)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here stops later lookups from returning views of the destroyed
        // hierarchy.
        onReady()
    }

    /**
     * The whole deck is rebuilt on every selection, and the new adapter replaces the previous one
     * on the pager.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val grp = spinner.selectedItem as MysteryGroup
        val adapter =
            PrayerCardAdapter(this@RosaryFragment)
        // The template is formatted with the group's localized display name.
        val coverTitle = resources.getString(R.string.rosary_cover_title_template)
            .format(grp.displayName.value)
        val quotes = resources.getStringArray(R.array.rosary_quotes)
        adapter.addCard(
            R.drawable.rosary_saint_dominic,
            coverTitle,
            quotes.random(),
            null, null, null, null, null,
            true
        )
        addSignOfCrossCard(adapter)
        addApostlesCreedCard(adapter)
        addLordsPrayerCard(adapter)
        // Three Hail Mary cards follow, titled for faith, hope and charity.
        adapter.addCard(R.drawable.hail_mary, R.string.hail_mary_for_faith,
            prayerRes=R.string.hail_mary)
        adapter.addCard(R.drawable.hail_mary, R.string.hail_mary_for_hope,
            prayerRes=R.string.hail_mary)
        adapter.addCard(R.drawable.hail_mary, R.string.hail_mary_for_charity,
            prayerRes=R.string.hail_mary)
        addGloriaPatriCard(adapter)
        // The preference key and its default both come from resources, so the default applies
        // until the user changes the setting.
        if (settings.prefs.getBoolean(
            settings.resources.getString(R.string.preference_rosary_enable_first_fatima),
                settings.resources.getBoolean(R.bool.preference_rosary_enable_first_fatima_default)
        ))
            adapter.addCard(R.drawable.fatima, R.string.fatima_prayer_title,
                prayerRes=R.string.fatima_prayer)
        // The scripture setting is read once per build and applies to every Hail Mary card of this
        // deck.
        var scripture = settings.prefs.getBoolean(
            settings.resources.getString(R.string.preference_rosary_enable_scripture),
            settings.resources.getBoolean(R.bool.preference_rosary_enable_scripture_default)
        )
        // Each mystery adds 13 cards: one Lord's Prayer, ten Hail Marys, a Gloria Patri and a
        // Fatima prayer. With five mysteries that makes 65 cards.
        grp.prayerNames.forEach { mysteryName ->
            val mystery = resources.getIdentifier(mysteryName, "string", requireContext().packageName)
            val fruit = resources.getIdentifier(mysteryName +"_fruit", "string", requireContext().packageName)
            val passages =
                resources.getStringArray(resources.getIdentifier(mysteryName+"_passages", "array", requireContext().packageName))
            val rosaryDrawable = pickRandomDrawable(mysteryName, "")
            adapter.addCard(rosaryDrawable, mystery, fruitRes=fruit, prayerRes=R.string.lords_prayer)
            // 0..9 is inclusive, so there are ten cards, and the passages array needs at least ten
            // entries when scripture is enabled.
            for (i in 0..9)
            adapter.addCard(rosaryDrawable, mystery,
                fruitRes=fruit, scripture = if (scripture) passages[i] else null, prayerRes = R.string.hail_mary)
            addGloriaPatriCard(adapter)
            adapter.addCard(R.drawable.fatima, R.string.fatima_prayer_title,
                prayerRes=R.string.fatima_prayer)
        }
        adapter.addCard(
            R.drawable.salve_regina, R.string.salve_regina_title, prayerRes=R.string.salve_regina
        )
        // The litany card is optional and is controlled by a preference, like the first Fatima
        // prayer.
        if (settings.prefs.getBoolean(settings.resources.getString(
            R.string.preference_rosary_enable_litany_of_bvm),
            settings.resources.getBoolean(R.bool.preference_rosary_enable_litany_of_bvm_default)
        ))
            adapter.addCard(R.drawable.hail_mary, R.string.litany_of_bvm_title,
                prayerRes=R.string.litany_of_bvm)

        adapter.addCard(R.drawable.prayer_to_st_michael, R.string.prayer_to_st_michael_title,
            prayerRes=R.string.prayer_to_st_michael)

        // The deck ends with the sign of the cross, and the pager is found through the cached
        // findViewById.
        addSignOfCrossCard(adapter)
        (findViewById(R.id.view_pager) as ViewPager2).adapter = adapter
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onReady() {
        // The cache may still be null if no lookup ever ran, which the safe call allows for.
        viewCache?.clear()
    }

    /**
     * The cache stays null until the first findViewById call creates it.
     */
    private var viewCache :HashMap<Int, View?>? = null
}

// The key for savedBundle.
const val MYSTERY_GROUP_NAME = "mystery_group_name"
