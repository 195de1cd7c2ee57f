/*
 * Builds one block of prayer or reading text by inflating a layout chosen by the constructor.
 * Composite blocks nest more PrayerBlockView instances: a responsorial reading adds one per
 * responsorial item, and a consecration passage adds one per section. Plain readings, consecration
 * prayers and passage sections hand their paragraphs to bindBlocks or bindHeading.
 */
package app.ui.common

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bradevan.dropcap.DropCapView
import com.bradevan.reginacaeli.R
import com.bradevan.reginacaeli.ui.prayers.ConsecrationPassage
import com.bradevan.reginacaeli.ui.prayers.ConsecrationPassageSection
import com.bradevan.reginacaeli.ui.prayers.ConsecrationPrayer
import com.bradevan.reginacaeli.ui.readings.Reading
import com.bradevan.reginacaeli.ui.readings.ResponsorialItem
import java.util.Locale

class PrayerBlockView : LinearLayout {
    // Kind 6 shows a responsorial reading, any other kind a plain reading
    constructor(context: Context, reading: Reading, kind: Int) : super(context) {
        when (kind) {
            6 -> {
                inflate(context, R.layout.responsorial_reading, this)
                findViewById<TextView>(R.id.text_reading_heading).apply {
                    text = reading.heading
                }
                findViewById<TextView>(R.id.text_reading_sub_heading).apply {
                    text = reading.sub_heading
                    if (reading.sub_heading == null)
                        visibility = View.GONE
                }
                // A null item list leaves the responsorial layout without verses.
                reading.responsorial_items?.forEach {
                    val view = PrayerBlockView(context, it)
                    findViewById<LinearLayout>(R.id.responsorial_items_layout).addView(view)
                }
            }
            else -> {
                inflate(context, R.layout.reading, this)
                // A null heading throws here. The check ignores case, so "Easter Sequence" gets
                // the music icon.
                if (reading.heading!!.lowercase(Locale.getDefault()).contains("sequence"))
                    findViewById<ImageView>(R.id.reading_image).apply {
                        setImageResource(R.drawable.ic_music)
                    }
                findViewById<TextView>(R.id.text_reading_heading).apply {
                    text = reading.heading
                }
                findViewById<TextView>(R.id.text_reading_sub_heading).apply {
                    text = reading.sub_heading
                    if (reading.sub_heading == null)
                        visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.blocks_layout).apply {
                    bindBlocks(context, this, reading.paragraphs!!)
                }
            }
        }
    }


    constructor(context: Context, prayer: ConsecrationPrayer) : super(context) {
        inflate(context, R.layout.consecration_prayer, this)
        findViewById<TextView>(R.id.title_text).apply {
            // The paragraphs layout is looked up on the block itself, not on the title TextView
            // that is the receiver of apply.
            bindHeading(context, this, prayer.title, this@PrayerBlockView.findViewById<LinearLayout>(R.id.paragraphs_layout), prayer.paragraphs)
        }
    }


    constructor(context: Context, responsorialItem: ResponsorialItem) : super(context) {
        inflate(context, R.layout.responsorial_verse, this)
        findViewById<TextView>(R.id.text).apply {
            text = responsorialItem.text
        }
        // Only the exact lowercase type "refrain" is bolded, and every other type keeps the
        // regular typeface.
        if (responsorialItem.type == "refrain") {
            findViewById<TextView>(R.id.text).apply {
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    constructor(context: Context, prayer: ConsecrationPassage) : super(context) {
        inflate(context, R.layout.consecration_passage, this)
        findViewById<TextView>(R.id.source_text).apply {
            text = prayer.source
        }

        findViewById<LinearLayout>(R.id.sections_layout).apply {
            // Clearing first means the layout holds only the views for this passage's sections.
            removeAllViews()
            prayer.sections.forEach {
                val view = PrayerBlockView(context, it)
                findViewById<LinearLayout>(R.id.sections_layout).addView(view)
            }
        }
        findViewById<LinearLayout>(R.id.sections_layout).invalidate()
    }

    // Kind 8 shows a saint's name, any other kind a drop cap paragraph
    constructor(context: Context, text: String, kind: Int) : super(context) {
        if (kind == 8) {
            LayoutInflater.from(context).inflate(R.layout.saint, this, true)
            val sb = SpannableBuilder()
            // With a limit of 2, only the first comma splits the text. For example, "Francis,
            // Bishop" becomes "Francis" in medium italic and ", Bishop " in plain italic. A name
            // without a comma gives one part and no second span.
            val nameParts = text.split(',', limit = 2)
            sb.appendSpanned(nameParts[0], SpanBuilder(context).apply {
                addFont(R.font.literata_medium_italic)
            })
            if (nameParts.count() == 2) {
                sb.appendSpanned(",${nameParts[1]} ", SpanBuilder(context).apply {
                    addFont(R.font.literata_italic)
                })
            }
            findViewById<TextView>(R.id.saint_text).apply {
                setText(sb.build(), TextView.BufferType.SPANNABLE)
            }
        } else {
            inflate(context, R.layout.drop_cap, this)
            findViewById<DropCapView>(R.id.drop_cap_text).text = text
        }
    }

    constructor(context: Context, text: String, italic: Boolean) : super(context) {
        inflate(context, R.layout.paragraph, this)
        findViewById<TextView>(R.id.paragraph_text).apply {
            this.text = text
            if (italic)
                // Only the typeface changes, so the TextView keeps its size and style from the
                // layout.
                this.typeface = ResourcesCompat.getFont(context, R.font.literata_italic)
        }
    }


    constructor(context: Context, section: ConsecrationPassageSection) : super(context) {
        inflate(context, R.layout.consecration_passage_section, this)
        findViewById<TextView>(R.id.heading_text).apply {
            bindHeading(context, this, section.heading, this@PrayerBlockView.findViewById<LinearLayout>(R.id.paragraphs_layout), section.paragraphs)
        }
    }
}
