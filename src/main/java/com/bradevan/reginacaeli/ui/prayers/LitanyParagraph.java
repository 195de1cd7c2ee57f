/*
 * One litany paragraph as a list of rows, each row an ArrayList of strings. The Object-taking
 * contains, indexOf, lastIndexOf and remove accept only ArrayList arguments and forward to the
 * typed overloads. Anything else returns false or -1, and size goes through getSize to ArrayList's
 * count.
 */
package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

public final class LitanyParagraph extends ArrayList<ArrayList<String>> {

    public boolean contains(ArrayList obj) {
        return super.contains(obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ArrayList obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(ArrayList obj) {
        return super.lastIndexOf(obj);
    }

    public final ArrayList<String> removeAtIndex(int index) {
        return this.removeAt(index);
    }

    public boolean remove(ArrayList obj) {
        return super.remove(obj);
    }

    public ArrayList removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final boolean contains(Object obj) {
        // Matching uses ArrayList.equals, so a separate list holding equal strings in the same
        // order counts as contained. For example, a row of "a", "b" matches a new list of "a",
        // "b", but not one of "b", "a".
        return obj instanceof ArrayList ? this.contains((ArrayList)obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof ArrayList ? this.indexOf((ArrayList)obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof ArrayList ? this.lastIndexOf((ArrayList)obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof ArrayList ? this.remove((ArrayList)obj) : false;
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
