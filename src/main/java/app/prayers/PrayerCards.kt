package app.prayers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * addCard with the title as a string resource, callable from Kotlin with named and defaulted
 * arguments. Its defaults are those of PrayerCardAdapter.addCardWithDefaults, which does the work.
 */
fun PrayerCardAdapter.addCard(
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    coverQuote: String? = null,
    fruitRes: Int? = null,
    introPrayerRes: Int? = null,
    endPrayerRes: Int? = null,
    scripture: String? = null,
    prayerRes: Int? = null,
    isCover: Boolean = false
) {
    PrayerCardAdapter.addCardWithDefaults(
        this, imageRes, titleRes, coverQuote, fruitRes, introPrayerRes, endPrayerRes, scripture,
        prayerRes, isCover, 0
    )
}
