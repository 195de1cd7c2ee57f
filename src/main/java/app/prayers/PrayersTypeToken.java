/*
 * Captures the Prayers type so PrayerViewModel's Gson call can build Prayers from prayers.json.
 */
package app.prayers;

import com.bradevan.reginacaeli.ui.prayers.Prayers;

import com.google.gson.reflect.TypeToken;

public final class PrayersTypeToken extends TypeToken<Prayers> {
}
