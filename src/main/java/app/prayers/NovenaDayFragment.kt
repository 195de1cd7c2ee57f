/*
 * Shows one day of a novena: the prayer's title, day number, image and prayer items, all taken
 * from a NovenaProgress passed in the arguments. The parent fragment must implement DoneListener,
 * which is captured in onCreateView. The done button reports the same NovenaProgress back to that
 * parent.
 */
package app.prayers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.PrayerViews
import com.bradevan.reginacaeli.R

class NovenaDayFragment : Fragment() {
    lateinit var doneListener: DoneListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws a ClassCastException if the parent fragment does not implement DoneListener.
        doneListener = parentFragment as DoneListener
        return inflater.inflate(R.layout.fragment_novena_day, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The arguments must hold a NovenaProgress under "novena_day_item"; if it is missing, the
     * non-null assertion throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get arguments.
        val item: NovenaProgress = requireArguments().getParcelable("novena_day_item")!!

        // Title.
        val titleText = requireView().findViewById<TextView>(R.id.title_text)
        titleText.text = item.prayerName

        // Day.
        val dayText = requireView().findViewById<TextView>(R.id.day_text)
        dayText.text = "Day ${item.day}"

        // Image.
        val drawable = AbstractPrayerFragment.Companion.getPrayerImageResource(this, item.prayerName)
        view.findViewById<ImageView>(R.id.image).setImageResource(drawable)

        // Prayer items.
        val novenaDay = item.novenaDay
        PrayerViews.addPrayerItems(requireContext(), requireView().findViewById<LinearLayout>(R.id.prayer_items_layout), novenaDay, true)

        // Button to mark prayer as done.
        val doneButton = view.findViewById<Button>(R.id.done_button)
        doneButton.setOnClickListener { doneListener.onPrayerDone(item) }
    }

    /**
     * Implemented by the hosting parent fragment, which decides what marking the day as done does.
     */
    interface DoneListener {
        fun onPrayerDone(prayer: NovenaProgress)
    }
}
