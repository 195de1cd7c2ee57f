/*
 * Callbacks for clickable item spans: attachment on creation, index selection and item clicks.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.Item;

public interface ItemSpanListener {

    void onSpanAttached(ClickableItemSpan span);

    boolean onIndexSelected(int index);

    void onItemClick(Item item);
}
