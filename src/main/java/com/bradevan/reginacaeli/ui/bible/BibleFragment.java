/*
 * Shows one Bible chapter: it picks the book, chapter and optional start verse, asks the shared
 * BibleViewModel to load it, then builds the page when onChapterSelected receives the content. The
 * start point comes from navigation arguments when they are present, otherwise from the saved book
 * and chapter in settings, and otherwise from the first book, chapter 1. Page building lays out a
 * BlockView for each section, highlights bookmarked verses stored as JSON in preferences, sets the
 * previous and next chapter buttons, and scrolls either to the top or to a pending verse. View
 * lookups go through findCachedView, and the cache is cleared when the view is destroyed.
 */
package com.bradevan.reginacaeli.ui.bible;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.bible.commentary.BibleFragmentArgs;
import app.bible.commentary.BibleToolbarController;
import app.bible.commentary.BibleVerseListener;
import app.bible.commentary.BibleViewModel;
import app.bible.commentary.BlockView;
import app.bible.commentary.BookmarkListType;
import app.bible.commentary.ChapterContent;
import app.bible.commentary.BookDialogListener;
import app.bible.commentary.ScrollToSpanListener;
import app.bible.commentary.ClickableItemSpan;
import app.prefs.DependencyGraph;
import app.ui.common.BaseFragment;
import app.ui.scroll.ScrollToRunnable;

import kotlin.collections.EmptyList;

import com.google.android.material.imageview.ShapeableImageView;
import com.bradevan.reginacaeli.MainActivity;
import com.bradevan.reginacaeli.R;

import kotlin.Lazy;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import com.google.gson.Gson;

import timber.log.Timber;

import kotlin.reflect.KProperty0;

import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BibleFragment extends BaseFragment implements BibleToolbarController.ChapterListener, BookDialogListener {

  /**
   * Built anew for each chapter in onChapterSelected and shared by all of that chapter's
   * BlockViews; it stays null until the first chapter arrives.
   */
  public BibleVerseListener
      verseController;

  public BibleToolbarController
      bibleNavigation;

  public final Lazy
      viewModelLazy;

  /**
   * Verse to scroll to when the next chapter is shown; cleared once a matching span is scheduled,
   * so later chapter changes scroll to the top.
   */
  public Integer
      pendingVerseId;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops cached views that belong to the destroyed view, so a recreated view is not served
    // stale references.
    onReady();
  }

  @Override
  public void onReady() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    super.onViewCreated(view, bundle);
    BibleViewModel viewModel = (BibleViewModel) viewModelLazy.getValue();
    Button prevButtonText = (Button) findCachedView(R.id.prev_chapter_text);
    Button nextButtonText = (Button) findCachedView(R.id.next_chapter_text);
    // Set up on every view creation; onBookSelected depends on it and throws if it is still unset.
    bibleNavigation = new BibleToolbarController(this, this, viewModel, prevButtonText, nextButtonText);

    // Fallback start is the first book, chapter 1, with no start verse.
    String current_book = bibleNavigation.getBibleInfo().books.get(0).getName();
    int current_chapter = 1;
    Integer start_verse_id = null;

    // Check if we have a start verse
    Bundle args = getArguments();
    // Any non-empty argument bundle must carry all three keys; one missing key throws rather than
    // mixing argument and saved values.
    if (args != null && !requireArguments().isEmpty()) {
      Bundle bundle1 = requireArguments();
      bundle1.setClassLoader(BibleFragmentArgs.class.getClassLoader());
      if (!bundle1.containsKey("chapter")) {
        throw new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue");
      }
      current_chapter = bundle1.getInt("chapter");
      if (!bundle1.containsKey("verse")) {
        throw new IllegalArgumentException("Required argument \"verse\" is missing and does not have an android:defaultValue");
      }
      start_verse_id = bundle1.getInt("verse");
      if (!bundle1.containsKey("bookName")) {
        throw new IllegalArgumentException("Required argument \"bookName\" is missing and does not have an android:defaultValue");
      }else if (bundle1.getString("bookName") == null) {
        throw new IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value.");
      } else {
        current_book = bundle1.getString("bookName");
        new BibleFragmentArgs(current_chapter, start_verse_id, current_book);
      }
    }else{
      DependencyGraph dependency = getSettings();
      String current_book_var = dependency.prefs.getString(dependency.bookKey, null);
      DependencyGraph dependency2 = getSettings();
      int current_chapter_var = dependency2.prefs.getInt(dependency2.chapterKey, 1);
      // The saved chapter is used only together with a saved book; a chapter stored without a book
      // leaves the fallback at chapter 1.
      if (current_book_var != null) {
        current_book = current_book_var;
        current_chapter = current_chapter_var;
      }
    }
    viewModel.loadChapter(getSettings().getTranslation(), current_book, current_chapter);

    // Read in onChapterSelected to choose between scrolling to the top and scrolling to this
    // verse.
    pendingVerseId = start_verse_id;
  }

  @Override
  public void onChapterSelected(ChapterContent chapterContent, Book book_data) {
    if (book_data == null) {
      Intrinsics.checkNotNullParameter(book_data, "book");
      throw null;
    }
    
    Timber.d("processData");
    this.verseController = new BibleVerseListener(this, chapterContent);
    // The book title is VISIBLE (0) only on chapter 1 and GONE (8) on every other chapter.
    if (chapterContent.chapter == 1) {
      ((TextView) findCachedView(R.id.title_text)).setText(book_data.getTitle());
      ((TextView) findCachedView(R.id.title_text)).setVisibility(0);
    } else {
      ((TextView) findCachedView(R.id.title_text)).setVisibility(8);
    }

    // True means the header image is hidden; it is false only when images are enabled, the chapter
    // is 1, and the drawable named by the book exists.
    boolean under_80_chars;
    DependencyGraph dependency = getSettings();
    if (((SharedPreferences) dependency.prefs).getBoolean(((Resources) dependency.resources).getString(R.string.preference_bible_enable_images_key), ((Resources) dependency.resources).getBoolean(R.bool.preference_bible_enable_images_default))
        && chapterContent.chapter == 1) {
      int identifier = getResources().getIdentifier(book_data.getImage_name(), "drawable", requireContext().getPackageName());
      // getIdentifier returns 0 when no drawable by that name exists in this package, so a book
      // without an image hides the view.
      if (identifier > 0) {
        ((ShapeableImageView) findCachedView(R.id.image)).setImageResource(identifier);
        under_80_chars = false;
      } else {
        under_80_chars = true;
      }
    } else {
      under_80_chars = true;
    }
    ((ImageView) findCachedView(R.id.image)).setVisibility(under_80_chars ? 8 : 0);
    ((LinearLayout) findCachedView(R.id.sections_layout)).removeAllViews();
    // The old sections are removed first, so switching chapters replaces the content instead of
    // appending to it.
    for (Section section : chapterContent.sections) {
      Context context = requireContext();
      BibleVerseListener verseListener = verseController;
      if (verseListener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("verseController");
        throw null;
      }
      BlockView section_view_block = new BlockView(context, section, verseListener);
      ((LinearLayout) findCachedView(R.id.sections_layout)).addView(section_view_block);
    }
    ((LinearLayout) findCachedView(R.id.sections_layout)).invalidate();

    // Update highlighting
    SharedPreferences preferences = getPrefs();
    String translation = chapterContent.translation;
    String bookName = chapterContent.bookName;
    int chapter_6 = chapterContent.chapter;
    if (preferences == null) {
      Intrinsics.checkNotNullParameter(preferences, "prefs");
      throw null;
    } else if (translation == null) {
      Intrinsics.checkNotNullParameter(translation, "translation");
      throw null;
    } else if (bookName == null) {
      Intrinsics.checkNotNullParameter(bookName, "bookName");
      throw null;
    }else {
      Gson gson = new Gson();
      // Bookmarks are stored for each chapter under a key such as "bible_bookmarks/T/John/3" for
      // translation T, book John, chapter 3; a missing key means there are no bookmarks.
      String json_string = preferences.getString("bible_bookmarks/" + translation + "/" + bookName + "/" + chapter_6, null);
      List bookmarks;
      if (json_string != null) {
        Type adapter = new BookmarkListType().getType();
        StringReader json_string_reader = new StringReader(json_string);
        Object fromJson = gson.fromJson(json_string_reader, adapter);
        bookmarks = (List) fromJson;
      } else {
        bookmarks = EmptyList.INSTANCE;
      }
      // Iterates a copy of the list, so the parsed bookmarks are not walked directly while
      // highlighting.
      for (Bookmark bookmark : new ArrayList<Bookmark>(bookmarks)) {
        BibleVerseListener verseListener = verseController;
        if (verseListener == null) {
          Intrinsics.throwUninitializedPropertyAccessException("verseController");
          throw null;
        }
        verseListener.setHighlighted(bookmark.getVerseId(), true);
      }

      // Controller updates
      int current_chapter = chapterContent.chapter;
      int num_chapters = book_data.getNum_chapters();

      Button prev_button = (Button) findCachedView(R.id.prev_chapter_text);
      // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift at the
      // first or last chapter.
      prev_button.setVisibility(current_chapter == 1 ? View.INVISIBLE : View.VISIBLE);
      Button next_button = (Button) findCachedView(R.id.next_chapter_text);
      next_button.setVisibility(current_chapter == num_chapters ? View.INVISIBLE : View.VISIBLE);

      String chapter_link_template = getResources().getString(R.string.chapter_link_template);
      Button prev_button2 = (Button) findCachedView(R.id.prev_chapter_text);
      // For chapter 5 the buttons read the template filled with 4 and 6; at chapter 1 the previous
      // label gets 0, but that button is already invisible.
      Object[] args = new Object[]{Integer.valueOf(current_chapter-1)};
      String format = String.format(chapter_link_template, Arrays.copyOf(args, args.length));
      prev_button2.setText(format);
      Button next_button2 = (Button) findCachedView(R.id.next_chapter_text);
      Object[] args2 = new Object[]{Integer.valueOf(current_chapter+1)};
      String format2 = String.format(chapter_link_template, Arrays.copyOf(args2, args2.length));
      next_button2.setText(format2);

      // if we don't have a start verse, scroll to the top
      Integer book_name = pendingVerseId;
      if (book_name == null) {
        MainActivity main_activity = (MainActivity) getMainActivity();
        NestedScrollView scroll_view = (NestedScrollView) findCachedView(R.id.scroll_view);
        Objects.requireNonNull(main_activity);
        // Posting puts the scroll after the new sections are laid out, instead of scrolling a view
        // that has not been measured yet.
        scroll_view.post(new ScrollToRunnable(main_activity, scroll_view));
      } else {
        BibleVerseListener verseListener = verseController;
        if (verseListener == null) {
          Intrinsics.throwUninitializedPropertyAccessException("verseController");
          throw null;
        }
        int i = book_name;
        // Only the first span with the pending verse id is used; the scroll waits for a global
        // layout pass through ScrollToSpanListener.
        for (ClickableItemSpan it : verseListener.spanViews) {
          if (it.item.getVerse_id() == i) {
            ViewTreeObserver treeObserver = it.textView.getViewTreeObserver();
            treeObserver.addOnGlobalLayoutListener(new ScrollToSpanListener(this, treeObserver, it));
            pendingVerseId = null;
            return;
          }
        }
        // Reached when no span on this chapter has the requested verse id; pendingVerseId is then
        // left set.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
    }
  }

  // BookDialogListener implementation
  @Override
  public void onBookSelected(String str) {
    // Only valid after onViewCreated has built the toolbar controller.
    BibleToolbarController bibleToolbarController = bibleNavigation;
    if (bibleToolbarController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bibleNavigation");
      throw null;
    }
    bibleToolbarController.selectedBookName = str;
    bibleToolbarController.bookNameView.setText(str);
    // Records the chosen book and shows its chapter grid; no chapter is loaded until one is picked
    // there.
    bibleToolbarController.showChapterGrid(null);
  }

  public HashMap viewCache;
  /**
   * Looks up each view id once and caches it by id; returns null while the fragment has no view. A
   * null lookup is cached as null, so that id is searched again on the next call.
   */
  public View findCachedView(int i) {
    HashMap hashMap = viewCache;
    if (hashMap == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(i);
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }


  public BibleFragment() {
    // Passes the toolbar layout and the content layout to BaseFragment.
    super(R.layout.toolbar_bible, R.layout.fragment_bible);
    // Both the store and the factory come from this one back stack entry, so the BibleViewModel is
    // scoped to the navigation graph and shared by every destination in it while the graph stays
    // on the back stack.
    Lazy navGraph = LazyKt.lazy(new NavGraphProvider(this, R.id.mobile_navigation));
    KProperty0 viewModelProperty = BackStackEntryType.INSTANCE;
    BackStackEntryStore storeProvider = new BackStackEntryStore(navGraph, viewModelProperty);
    ViewModelFactoryProvider ownerProducer = new ViewModelFactoryProvider(null, navGraph, viewModelProperty);
    this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BibleViewModel.class), storeProvider, ownerProducer);
  }

}
