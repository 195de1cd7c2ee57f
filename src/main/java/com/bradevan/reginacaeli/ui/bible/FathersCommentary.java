/*
 * Maps String keys to lists of CommentaryItem on top of HashMap. Each Object-typed Map method
 * checks the type of its argument. Matching arguments are forwarded to a String- or List-typed
 * overload that calls the HashMap implementation. Other arguments get false, null or the supplied
 * default without the map being consulted.
 */
package com.bradevan.reginacaeli.ui.bible;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FathersCommentary extends HashMap<String, List<CommentaryItem>> {
    /**
     * These helpers call super, so the final overrides below can route through them without
     * looping. Calling this.entrySet() and the like here would recurse without end.
     */
    public Set<Map.Entry<String, List<CommentaryItem>>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }
    public Collection<List<CommentaryItem>> getValues() {
        return super.values();
    }
    public boolean containsKey(String key) {
        return super.containsKey(key);
    }
    /**
     * Matching uses List.equals, so a different list with equal contents counts as present.
     */
    public boolean containsValue(List value) {
        return super.containsValue(value);
    }
    public List<CommentaryItem> get(String key) {
        return super.get(key);
    }
    public List<CommentaryItem> getOrDefault(String key, List<CommentaryItem> defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }
    public List<CommentaryItem> remove(String key) {
        return super.remove(key);
    }
    public boolean remove(String key, List value) {
        return super.remove(key, value);
    }

    @Override
    public final boolean containsKey(Object key) {
        // A null or non-String key is reported absent, even though HashMap itself could hold a
        // null key.
        if (key instanceof String) {
            // The cast makes the compiler pick the String overload, so this does not call itself
            // again.
            return containsKey((String) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof List) {
            return containsValue((List) value);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<String, List<CommentaryItem>>> entrySet() {
        // Returns HashMap's live entry view, so changes through it change the map.
        return getEntries();
    }

    @Override
    public final List<CommentaryItem> get(Object key) {
        if (key instanceof String) {
            return get((String) key);
        }
        // Non-String keys yield null, the same result as a missing key.
        return null;
    }

    @Override
    public final List<CommentaryItem> getOrDefault(Object key, List<CommentaryItem> defaultValue) {
        if (key instanceof String) {
            return getOrDefault((String) key, defaultValue);
        }
        // A wrong-typed key falls back to defaultValue instead of a lookup.
        return defaultValue;
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final List<CommentaryItem> remove(Object key) {
        if (key instanceof String) {
            return remove((String) key);
        }
        return null;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both the key and the value must have the expected types; otherwise nothing is removed
        // and false is returned.
        if (key instanceof String && value instanceof List) {
            return remove((String) key, (List) value);
        }
        return false;
    }

    @Override
    public final int size() {
        // size goes through getSize to super.size(), the plain HashMap count.
        return getSize();
    }

    @Override
    public final Collection<List<CommentaryItem>> values() {
        return getValues();
    }
}
