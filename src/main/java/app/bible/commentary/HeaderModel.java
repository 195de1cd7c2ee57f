/*
 * Header row model that inflates bible_commentary_header and builds on VerseBookmarkModel from a
 * fragment, a bookmark store and a verse. It adds no fields, so equality and hashing come from the
 * superclass. It records its state when added to a controller and checks before and after binding
 * that this state has not changed.
 */
package app.bible.commentary;

import androidx.fragment.app.Fragment;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bradevan.reginacaeli.R;

import java.util.Objects;

public class HeaderModel
    extends VerseBookmarkModel
    implements GeneratedModel<VerseBookmarkModel.VerseHolder> {

    public HeaderModel(Fragment fragment,
                       BookmarkStore bookmarkStore,
                       VerseInfo verse) {

        super(fragment, bookmarkStore, verse);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HeaderModel)) return false;
        if (!super.equals(other)) return false;
        Objects.requireNonNull((HeaderModel) other);
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms scale the superclass hash by 923521 (31 to the fourth power),
        // wrapping on int overflow.
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.bible_commentary_header;
    }

    @Override
    public String toString() {
        return new StringBuilder("HeaderModel_{}").append(super.toString()).toString();
    }

    @Override
    public void handlePostBind(VerseHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VerseHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(VerseHolder holder) {
        // Nothing to release when the holder is unbound.
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Returns this, typed as EpoxyModel<VerseHolder>, so id calls can be chained.
     */
    @Override
    public EpoxyModel<VerseHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public VerseHolder createNewHolder() {
        // Returns a fresh VerseHolder on each call, since Epoxy asks for one whenever it creates a
        // view holder for this model.
        return new VerseHolder();
    }
}
