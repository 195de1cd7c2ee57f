/*
 * An ordered ArrayList of ConsecrationPassage objects that makes up one reading. Its Object-taking
 * contains, indexOf, lastIndexOf and remove check the argument's type first and forward to typed
 * overloads backed by ArrayList, so a non-passage or null argument counts as not found. size goes
 * through getSize to ArrayList's own count.
 */
package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

public final class ConsecrationReading extends ArrayList<ConsecrationPassage> {

    public boolean contains(ConsecrationPassage passage) {
        return super.contains(passage);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ConsecrationPassage passage) {
        return super.indexOf(passage);
    }

    public int lastIndexOf(ConsecrationPassage passage) {
        return super.lastIndexOf(passage);
    }

    public final ConsecrationPassage removeAtIndex(int index) {
        return this.removeAt(index);
    }

    public boolean remove(ConsecrationPassage passage) {
        return super.remove(passage);
    }

    public ConsecrationPassage removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final boolean contains(Object obj) {
        return obj instanceof ConsecrationPassage ? this.contains((ConsecrationPassage)obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof ConsecrationPassage ? this.indexOf((ConsecrationPassage)obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof ConsecrationPassage ? this.lastIndexOf((ConsecrationPassage)obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // Returns false for any other type without touching the list. Positional removal goes
        // through removeAt instead. For example, removeAt(0) on a two-passage reading returns the
        // first passage and leaves one.
        return obj instanceof ConsecrationPassage ? this.remove((ConsecrationPassage)obj) : false;
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
