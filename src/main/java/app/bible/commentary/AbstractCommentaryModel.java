/*
 * Binds one commentary entry to a list row: the author's portrait, name and life years, the
 * commentary body rendered from HTML, and an "N of M" position label. bind looks up the entry's
 * author key in the static AUTHORS_BY_KEY table, builds a drawable resource name from that key,
 * and then writes each value into the views that CommentaryHolder finds. Each holder view field is
 * read through a transform call that pairs the field with the descriptor at the same index in
 * viewProperties, so the field order and the descriptor order must stay in step.
 */
package app.bible.commentary;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty1;
import kotlin.text.StringsKt;
import kotlin.Pair;
import app.ui.common.ViewBindingModel;
import kotlin.jvm.internal.Intrinsics;
import callback.ValueTransform;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.CommentaryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractCommentaryModel extends EpoxyModelWithHolder<AbstractCommentaryModel.CommentaryHolder> {

    public final Fragment fragment;
    public final CommentaryItem commentaryItem;
    /**
     * Zero-based index of this entry among total entries. bind shows it one-based, so position 0
     * with total 3 reads "1 of 3". Neither value is range-checked.
     */
    public final int position;
    public final int total;

    /**
     * fragment and commentaryItem must be non-null: checkNotNullParameter throws, naming the
     * parameter, before any field is set. The fragment is kept so that bind can reach resources
     * and the package name.
     */
    public AbstractCommentaryModel(Fragment fragment,
                                   CommentaryItem commentaryItem,
                                   int position,
                                   int total) {

        if (fragment == null) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            throw null;
        }

        if (commentaryItem == null) {
            Intrinsics.checkNotNullParameter(commentaryItem, "commentaryItem");
            throw null;
        }

        this.fragment = fragment;
        this.commentaryItem = commentaryItem;
        this.position = position;
        this.total = total;
    }

    @Override
    public void bind(CommentaryHolder commentaryHolder) {

        if (commentaryHolder == null) {
            Intrinsics.checkNotNullParameter(commentaryHolder, "holder");
            throw null;
        }

        // getValue throws NoSuchElementException when the item's author key is not in the table,
        // so every author the data can name needs an entry there.
        AuthorInfo authorInfo = MapsKt.getValue(AUTHORS_BY_KEY, commentaryItem.getAuthor());

        // Spaces become underscores to form the drawable name, so "cyril of alexandria" is looked
        // up as "cyril_of_alexandria". getIdentifier returns 0 when no such drawable exists in the
        // app package.
        String resourceName = StringsKt.replace(authorInfo.key, ' ', '_', false);
        int resourceId = fragment.getResources().getIdentifier(resourceName, "drawable",
            fragment.requireContext().getPackageName());

        // Indices 0 to 4 follow the holder's field order: image, author name, years, commentary,
        // position.
        KProperty1[] properties = CommentaryHolder.viewProperties;

        ((ShapeableImageView) commentaryHolder.authorImage.transform(commentaryHolder, properties[0]))
            .setImageResource(resourceId);

        // Every author except haydock gets "St. ", giving "St. Augustine of Hippo" but "George Leo
        // Haydock". The years line omits a null birth year, so nemesius shows "(390 A.D.)" while
        // augustine shows "(354 - 430 A.D.)".
        String prefix = "haydock".equals(authorInfo.key) ? "" : "St. ";
        ((TextView) commentaryHolder.authorText.transform(commentaryHolder, properties[1]))
            .setText(new StringBuilder(prefix).append(authorInfo.name).toString());

        ((TextView) commentaryHolder.authorYearsText.transform(commentaryHolder, properties[2]))
            .setText(authorInfo.birthYear == null
                ? "(" + authorInfo.deathYear + " A.D.)"
                : "(" + authorInfo.birthYear + " - " + authorInfo.deathYear + " A.D.)");

        String commentaryHtml = commentaryItem.getText();
        // The two-argument fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form. FROM_HTML_MODE_LEGACY keeps both paths' output alike.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? Html.fromHtml(commentaryHtml, Html.FROM_HTML_MODE_LEGACY)
            : Html.fromHtml(commentaryHtml);

        ((TextView) commentaryHolder.commentaryText.transform(commentaryHolder, properties[3]))
            .setText(spanned, TextView.BufferType.SPANNABLE);
        ((TextView) commentaryHolder.positionText.transform(commentaryHolder, properties[4]))
            .setText((position + 1) + " of " + total);
    }

    /**
     * Holds the row's five views, each found by requireViewById with its layout id. A field's
     * transform call, given the holder and its matching descriptor, yields the view that bind
     * casts to ShapeableImageView or TextView.
     */
    public static final class CommentaryHolder extends ViewBindingModel {

        public final ValueTransform authorImage = requireViewById(R.id.author_image);
        public final ValueTransform authorText = requireViewById(R.id.author_text);
        public final ValueTransform authorYearsText = requireViewById(R.id.author_years_text);
        public final ValueTransform commentaryText = requireViewById(R.id.commentary_text);
        public final ValueTransform positionText = requireViewById(R.id.position_text);

        // Property descriptors passed to the delegated view lookups above, in field order.
        public static final KProperty1[] viewProperties;

        static {
            KProperty1[] properties = new KProperty1[5];
            // Each reference names the holder property and a getter signature whose return type is
            // the view type bind casts to, such as ShapeableImageView for authorImage.
            PropertyReference1Impl authorImageReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentaryHolder.class), "authorImage",
                "getAuthorImage()Lcom/google/android/material/imageview/ShapeableImageView;");
            ReflectionFactory factory = new ReflectionFactory();
            Objects.requireNonNull(factory);
            properties[0] = authorImageReference;
            PropertyReference1Impl authorTextReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentaryHolder.class), "authorText",
                "getAuthorText()Landroid/widget/TextView;");
            Objects.requireNonNull(factory);
            properties[1] = authorTextReference;
            PropertyReference1Impl authorYearsTextReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentaryHolder.class), "authorYearsText",
                "getAuthorYearsText()Landroid/widget/TextView;");
            Objects.requireNonNull(factory);
            properties[2] = authorYearsTextReference;
            PropertyReference1Impl commentaryTextReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentaryHolder.class), "commentaryText",
                "getCommentaryText()Landroid/widget/TextView;");
            Objects.requireNonNull(factory);
            properties[3] = commentaryTextReference;
            PropertyReference1Impl positionTextReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentaryHolder.class), "positionText",
                "getPositionText()Landroid/widget/TextView;");
            Objects.requireNonNull(factory);
            properties[4] = positionTextReference;
            viewProperties = properties;
        }
    }

    /**
     * Keyed by the lowercase, space-separated author key carried by commentary items, and filled
     * once in the static block below.
     */
    public static final Map<String, AuthorInfo> AUTHORS_BY_KEY;

    static {
        // Thirty-one authors, each with a distinct key. Three of them (nemesius, severianus,
        // theodotus) have a null birth year, which bind renders as a death year alone.
        Iterable<AuthorInfo> authors = CollectionsKt.listOf(new AuthorInfo[] {
            new AuthorInfo("haydock", "George Leo Haydock", 1774, 1849),
            new AuthorInfo("ambrose", "Ambrose", 340, 397),
            new AuthorInfo("anselm", "Anselm of Canterbury", 1033, 1109),
            new AuthorInfo("athanasius", "Athanasius of Alexandria", 296, 373),
            new AuthorInfo("augustine", "Augustine of Hippo", 354, 430),
            new AuthorInfo("basil", "Basil of Caesarea", 330, 379),
            new AuthorInfo("bede", "Bede", 673, 735),
            new AuthorInfo("cassian", "John Cassian", 360, 435),
            new AuthorInfo("chrysologus", "Peter Chrysologus", 380, 450),
            new AuthorInfo("chrysostom", "John Chrysostom", 347, 407),
            new AuthorInfo("cyprian", "Cyprian", 200, 258),
            new AuthorInfo("cyril of alexandria", "Cyril of Alexandria", 376, 444),
            new AuthorInfo("cyril of jerusalem", "Cyril of Jerusalem", 313, 386),
            new AuthorInfo("damascene", "John of Damascus", 675, 749),
            new AuthorInfo("dionysius of alexandria", "Dionysius the Great", 190, 265),
            new AuthorInfo("epiphanius", "Epiphanius of Salamis", 310, 403),
            new AuthorInfo("eusebius", "Eusebius of Caesarea", 260, 339),
            new AuthorInfo("gregory", "Gregory the Great", 540, 604),
            new AuthorInfo("gregory nazianzen", "Gregory of Nazianzus", 329, 390),
            new AuthorInfo("gregory of nyssa", "Gregory of Nyssa", 335, 395),
            new AuthorInfo("hilary", "Hilary of Poitiers", 310, 367),
            new AuthorInfo("isidore", "Isidore of Seville", 560, 636),
            new AuthorInfo("jerome", "Jerome", 347, 420),
            new AuthorInfo("leo", "Leo the Great", 400, 461),
            new AuthorInfo("maximus", "Maximus the Confessor", 580, 662),
            new AuthorInfo("nemesius", "Nemesius", null, 390),
            new AuthorInfo("paschasius", "Paschasius Radbertus", 785, 865),
            new AuthorInfo("rabanus", "Rabanus Maurus", 780, 856),
            new AuthorInfo("remigius", "Remigius", 437, 533),
            new AuthorInfo("severianus", "Severianus", null, 452),
            new AuthorInfo("theodotus", "Theodotus of Ancyra", null, 303)
        });
        // collectionSizeOrDefault returns the list's size, so the pair list is presized for all 31
        // entries. The 10 applies only to an iterable that is not a Collection.
        Collection<Pair<String, AuthorInfo>> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authors, 10));
        for (AuthorInfo author : authors) {
            entries.add(new Pair<>(author.key, author));
        }
        // toMap keeps one value per key, so a later pair would replace an earlier one with the
        // same key.
        AUTHORS_BY_KEY = MapsKt.toMap(entries);
    }
}
