/*
 * An ArrayList of paragraph strings whose Object-taking contains, indexOf, lastIndexOf and remove
 * first check that the argument is a String. They then forward to typed overloads that call
 * ArrayList. Any other argument, null included, counts as absent: contains and remove return
 * false, and indexOf and lastIndexOf return -1.
 */
package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

public final class ConsecrationParagraphs extends ArrayList<String> {

    @Override
    public final boolean contains(Object obj) {
        // The cast selects the String overload at compile time, so this does not recurse. For
        // example, contains(5) returns false without searching.
        return obj instanceof String ? this.contains((String) obj) : false;
    }

    public boolean contains(String s) {
        return super.contains(s);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof String ? this.indexOf((String) obj) : -1;
    }

    public int indexOf(String s) {
        return super.indexOf(s);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof String ? this.lastIndexOf((String) obj) : -1;
    }

    public int lastIndexOf(String s) {
        return super.lastIndexOf(s);
    }

    public final String removeAtIndex(int index) {
        return this.removeAt(index);
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof String ? this.remove((String) obj) : false;
    }

    public boolean remove(String s) {
        return super.remove(s);
    }

    /**
     * Calls the positional ArrayList remove and returns the removed string. For example,
     * removeAt(0) on a two-paragraph list returns the first paragraph and leaves one.
     */
    public String removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
