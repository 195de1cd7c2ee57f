/*
 * Click listener that passes an offset of +1 and the held controller to the static
 * BibleToolbarController.changeChapter on each click.
 */
package app.bible.commentary;

import android.view.View;

public final class NextChapterClickListener implements android.view.View.OnClickListener {
    public final BibleToolbarController controller;
    public NextChapterClickListener(BibleToolbarController bibleToolbarController) {
        this.controller = bibleToolbarController;
    }
    @Override
    public final void onClick(View view) {
        BibleToolbarController.changeChapter(this.controller, 1);
    }
}
