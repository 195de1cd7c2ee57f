/*
 * Shows one verse's commentary in a dialog fragment. onCreateView reads a VerseInfo from the
 * "verse_info" argument and inflates the layout. onViewCreated styles the window and attaches a
 * CommentaryController's adapter to the recycler view, and onResume sizes the window from the
 * display metrics. verseInfo is set in onCreateView and read by onViewCreated and onResume, so
 * both depend on onCreateView having run first. Views looked up by id are memoised in viewCache,
 * which onDestroyView clears so a later view is not served references from the old one.
 */
package app.bible.commentary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.RecyclerDividers;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.CommentaryController;

import java.util.HashMap;

public final class BibleVerseDialogFragment extends DialogFragment {
    public HashMap viewCache;
    public VerseInfo verseInfo;

    /**
     * Creates the cache on first use. A hit returns the stored view; a miss searches the current
     * root view and stores whatever it finds, including null. When the fragment has no view yet it
     * returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // The map is emptied rather than dropped, so the next view's lookups refill the same
            // map.
            hashMap.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window takes its size from the display's current pixel metrics each time the
        // fragment resumes.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = requireActivity().getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width is 90 percent of the display width, and height is 70 percent of the
                // display height when the verse has commentaries. For example, a 1080 by 2340
                // display gives 972 by 1638, or 972 by 600 with no commentary.
                attributes.width = (int) (displayMetrics.widthPixels * 0.9);
                // Without commentary the dialog only needs a fixed small height.
                int i = 600;
                if (!this.verseInfo.commentaries.isEmpty()) {
                    i = (int) (displayMetrics.heightPixels * 0.7);
                }
                attributes.height = i;
                window.setAttributes(attributes);
            }
            return;
        }
        // Without a dialog the method throws NullPointerException, while a dialog whose window is
        // null is left unsized.
        throw new NullPointerException();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // requireArguments throws when no arguments bundle is set, and a bundle without a
        // "verse_info" entry ends in the NullPointerException below.
        Parcelable parcelable = requireArguments().getParcelable("verse_info");
        if (parcelable != null) {
            this.verseInfo = (VerseInfo) parcelable;
            return layoutInflater.inflate(R.layout.fragment_bible_verse_dialog, viewGroup, false);
        }
        throw new NullPointerException();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            throw new NullPointerException();
        }
        Window window = dialog.getWindow();
        if (window == null) {
            throw new NullPointerException();
        }
        window.setGravity(80);
        window.setBackgroundDrawableResource(R.drawable.verse_dialog_background);
        window.clearFlags(2);

        // The divider is added before the adapter is set, and requestModelBuild is called only
        // after the controller's adapter is attached to the list.
        Context context = requireContext();
        RecyclerDividers recyclerDividers = new RecyclerDividers(context);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.commentary_recycler_view);
        recyclerDividers.addDivider(recyclerView);
        CommentaryController commentaryController = new CommentaryController(this, verseInfo);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.commentary_recycler_view);
        recyclerView2.setAdapter(commentaryController.getAdapter());
        commentaryController.requestModelBuild();
    }
}
