/*
 * Shows the saved prayer reminders as a sorted, clickable list and opens a prayer when one is
 * tapped. onViewCreated builds the scheduler, then posts work to the list that adds dividers and
 * calls loadBookmarks. loadBookmarks reads reminder keys from the scheduler's preferences, keeps
 * names that still have a time, and installs a fresh adapter with this fragment as both listeners,
 * so reminder changes reload the list. Views come from findCachedView, whose cache is emptied when
 * the view is destroyed.
 */
package app.bookmarks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.ListAdapterHolder.BookmarkItem;
import app.prayers.ClockTime;
import app.prayers.PrayerAlarmScheduler;
import app.prayers.ReminderUpdates;
import kotlin.text.StringsKt;
import app.ui.common.RecyclerDividers;

import com.bradevan.reginacaeli.R;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BookmarksFragment2 extends Fragment
    implements ListAdapterHolder.BookmarkClickListener, ReminderUpdates.ReminderListener {

  /**
   * Maps a view id to the view found under the current root; created lazily by findCachedView and
   * cleared in onDestroyView.
   */
  public HashMap viewCache;

  /**
   * Set in onViewCreated; loadBookmarks throws if it runs before that.
   */
  public PrayerAlarmScheduler manager;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    return inflater.inflate(R.layout.fragment_bookmarks_tab, container, false);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing stops views from the destroyed hierarchy being handed out after the view is
    // recreated.
    HashMap hashMap = viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    TextView emptyMessage = (TextView) findCachedView(R.id.bookmarks_empty_message_text);
    Intrinsics.checkNotNullExpressionValue(emptyMessage, "bookmarks_empty_message_text");
    emptyMessage.setText(getResources().getString(R.string.prayer_reminders_empty_message));

    // Assigned before the post below, because the posted runnable calls loadBookmarks, which needs
    // it.
    manager = new PrayerAlarmScheduler(requireContext());

    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
    // Posting defers divider setup and the first load until the list's queued work runs on the
    // main thread.
    recyclerView.post(new Runnable() {
      @Override public final void run() {
        RecyclerDividers dividers = new RecyclerDividers(requireContext());
        RecyclerView list = (RecyclerView) findCachedView(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(list, "recycler_view");
        dividers.addDivider(list);
        loadBookmarks();
      }
    });
  }

  @Override public void onBookmarkClick(BookmarkItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    NavController navController = NavHostFragment.findNavController(this);

    String prayerName = item.prayerName;
    Intrinsics.checkNotNullParameter(prayerName, "prayerName");
    Bundle bundle = new Bundle();
    bundle.putString("prayerName", prayerName);
    navController.navigate(R.id.action_navigation_bookmarks_to_navigation_prayers, bundle, null);
  }

  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    // A miss, including an id stored earlier as null, is looked up again under the root; with no
    // root view, null is returned and nothing is cached.
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      viewCache.put(id, view);
    }

    return view;
  }

  /** Builds the bookmark list from the stored prayer reminder keys and shows it. */
  public final void loadBookmarks() {
    PrayerAlarmScheduler reminderManager = manager;
    if (reminderManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("manager");
    }

    SharedPreferences prefs = reminderManager.getPrefs();
    Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
    Iterable keys = prefs.getAll().keySet();

    ArrayList reminderKeys = new ArrayList();
    Iterator iterator = keys.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      String it = (String) element;

      Intrinsics.checkNotNullExpressionValue(it, "it");
      // Case-sensitive substring match, so a key containing the text anywhere qualifies.
      if (StringsKt.contains(it, "prayer_reminder", false)) {
        reminderKeys.add(element);
      }
    }

    // the prayer name is the second segment of the key
    ArrayList prayerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(reminderKeys, 10));
    for (Object element : reminderKeys) {
      String it = (String) element;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // Every matching key must contain a '/' with text after it: "prayer_reminder/Angelus" yields
      // "Angelus", but a key with no '/' gives a one-element list and get(1) throws.
      prayerNames.add((String) StringsKt.split(it, new char[]{'/'}, false, 0).get(1));
    }

    ArrayList dateRanges = new ArrayList();
    for (Object element : prayerNames) {
      String prayerName = (String) element;
      ClockTime prayerReminder = reminderManager.getPrayerTime(prayerName);
      Pair dateRange;
      // Names for which getPrayerTime returns null are dropped and get no row.
      if (prayerReminder != null) {
        dateRange = new Pair(prayerName, prayerReminder);
      } else {
        dateRange = null;
      }

      if (dateRange != null) {
        dateRanges.add(dateRange);
      }
    }

    // Converting to a map collapses duplicate names, keeping the last pair for each.
    Iterable entries = MapsKt.toMap(dateRanges).entrySet();
    Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
    for (Object element : entries) {
      Map.Entry entry = (Map.Entry) element;
      items.add(new BookmarkItem((String) entry.getKey(), (ClockTime) entry.getValue()));
    }
    List bookmarks = CollectionsKt.sortedWith(items, new BookmarkNameComparator());

    TextView emptyMessage = (TextView) findCachedView(R.id.bookmarks_empty_message_text);
    Intrinsics.checkNotNullExpressionValue(emptyMessage, "bookmarks_empty_message_text");
    // The empty message shows only when no bookmark survived the filtering.
    emptyMessage.setVisibility(!bookmarks.isEmpty() ? View.GONE : View.VISIBLE);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
    // A new adapter is set on every load, and passing the fragment as both listeners routes taps
    // and reminder changes back here.
    recyclerView.setAdapter(new ListAdapterHolder(requireContext(), bookmarks, this, this));
  }

  @Override public void onBookmarksChanged() {
    loadBookmarks();
  }

  /**
   * Orders bookmarks by prayer name in String's case-sensitive natural order, with compareValues
   * putting a null name before any non-null one; the casts mean it only accepts BookmarkItem
   * elements.
   */
  public static final class BookmarkNameComparator<T> implements Comparator<T> {
    @Override public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((BookmarkItem) a).prayerName, ((BookmarkItem) b).prayerName);
    }
  }
}
