/*
 * Sorts novena entries alphabetically by casting each element to Map.Entry and comparing the
 * String keys, with a null key first.
 */
package app.prayers;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their string key.
public final class NovenaKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues((String) ((Map.Entry) t).getKey(), (String) ((Map.Entry) t2).getKey());
    }
}
