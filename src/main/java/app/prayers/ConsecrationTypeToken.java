/*
 * Gives Gson the Consecration type for parsing consecration.json in PrayerViewModel.
 */
package app.prayers;

import com.bradevan.reginacaeli.ui.prayers.Consecration;

import com.google.gson.reflect.TypeToken;

public final class ConsecrationTypeToken extends TypeToken<Consecration> {
}
