/*
 * Maps String keys to String values on top of HashMap. The final Object-typed Map methods accept
 * only String arguments and forward them through casts to String overloads that call the HashMap
 * implementation. Any other argument, null included, gets false, null or the default without a
 * lookup.
 */
package com.bradevan.reginacaeli.ui.bible;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class HaydockCommentary extends HashMap<String, String> {
    /**
     * Calls super rather than this, which is what lets entrySet below delegate here without
     * infinite recursion. The same holds for getKeys, getSize and getValues.
     */
    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }
    public Collection<String> getValues() {
        return super.values();
    }
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }
    public boolean containsValue(String value) {
        return super.containsValue(value);
    }
    public String get(String key) {
        return super.get(key);
    }
    public String getOrDefault(String key, String defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }
    public String remove(String key) {
        return super.remove(key);
    }
    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null key fails instanceof, so it is reported missing.
        if (key instanceof String) {
            // The String cast selects the typed overload at compile time instead of re-entering
            // this method.
            return containsKey((String) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Only String values are compared; any other type is reported absent.
        if (value instanceof String) {
            return containsValue((String) value);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        // Hands back HashMap's live entry set; removing from it removes from the map.
        return getEntries();
    }

    @Override
    public final String get(Object key) {
        if (key instanceof String) {
            return get((String) key);
        }
        // Null is returned both for a wrong-typed key and for an absent one.
        return null;
    }

    @Override
    public final String getOrDefault(Object key, String defaultValue) {
        if (key instanceof String) {
            // Example: getOrDefault(5, "x") never looks up and returns "x"; a String key reaches
            // HashMap.getOrDefault.
            return getOrDefault((String) key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final String remove(Object key) {
        if (key instanceof String) {
            return remove((String) key);
        }
        return null;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removal happens only when both arguments are Strings and the stored value equals the
        // given value.
        if (key instanceof String && value instanceof String) {
            return remove((String) key, (String) value);
        }
        return false;
    }

    @Override
    public final int size() {
        // Counts entries through getSize, which reads HashMap's size directly.
        return getSize();
    }

    @Override
    public final Collection<String> values() {
        return getValues();
    }
}
