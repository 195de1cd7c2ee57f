/*
 * Callback that hands a chosen book's title to its implementer.
 */
package app.bible.commentary;

public interface BookDialogListener {
    public abstract void onBookSelected(String bookTitle);
}
