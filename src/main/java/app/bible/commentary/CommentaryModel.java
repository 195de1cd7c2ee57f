/*
 * Concrete commentary row model. It adds the layout, the holder factory and Epoxy's binding checks
 * to AbstractCommentaryModel, whose bind does the view work. It declares no fields, so equality
 * and hashing rest on the superclass. Adding the model to a controller records its state, and the
 * pre- and post-bind hooks check that this state has not changed.
 */
package app.bible.commentary;

import androidx.fragment.app.Fragment;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.CommentaryItem;

import java.util.Objects;

public class CommentaryModel
    extends AbstractCommentaryModel
    implements GeneratedModel<AbstractCommentaryModel.CommentaryHolder> {

    public CommentaryModel(Fragment fragment,
                           CommentaryItem commentaryItem,
                           int position,
                           int total) {
        super(fragment, commentaryItem, position, total);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // Any CommentaryModel or subclass passes this check. The rest of the comparison is the
        // superclass's equals.
        if (!(other instanceof CommentaryModel)) return false;
        if (!super.equals(other)) return false;
        Objects.requireNonNull((CommentaryModel) other);
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With no fields of its own, the four zero terms only scale the superclass hash by 31 to
        // the fourth power, 923521, with int overflow wrapping. For example, a superclass hash of
        // 2 gives 1847042.
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.bible_commentary_item;
    }

    @Override
    public String toString() {
        return new StringBuilder("CommentaryModel_{}").append(super.toString()).toString();
    }

    @Override
    public void handlePostBind(CommentaryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentaryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(CommentaryHolder holder) {
        // Nothing to release when the holder is unbound.
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the model is in the controller, so the debug validation captures the state
        // that handlePreBind and handlePostBind later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<CommentaryHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentaryHolder createNewHolder() {
        return new CommentaryHolder();
    }
}
