/*
 * Mirror of the next-chapter listener: each click passes -1 and the held controller to the static
 * BibleToolbarController.changeChapter.
 */
package app.bible.commentary;

import android.view.View;

public final class PreviousChapterClickListener implements android.view.View.OnClickListener {
    public final BibleToolbarController fragment;
    public PreviousChapterClickListener(BibleToolbarController bibleToolbarController) {
        this.fragment = bibleToolbarController;
    }
    @Override
    public final void onClick(View view) {
        BibleToolbarController.changeChapter(this.fragment, -1);
    }
}
