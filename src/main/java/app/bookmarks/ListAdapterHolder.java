package app.bookmarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.reginacaeli.R;

import java.util.List;

import app.prayers.ClockTime;
import app.prayers.ReminderUpdates;

/**
 * Lists prayer reminders, one row each with the prayer name and its time. A tap on a row goes to
 * the click listener; the row's bell changes or removes the reminder through ReminderUpdates,
 * which then tells the reminder listener.
 */
public final class ListAdapterHolder extends RecyclerView.Adapter<ListAdapterHolder.ReminderViewHolder> {

    /**
     * Told which reminder row was tapped.
     */
    public interface BookmarkClickListener {
        void onBookmarkClick(BookmarkItem item);
    }

    /**
     * One prayer reminder: the prayer's name and the time of day it is due.
     */
    public static final class BookmarkItem {
        public final String prayerName;
        public final ClockTime time;

        public BookmarkItem(String prayerName, ClockTime time) {
            this.prayerName = prayerName;
            this.time = time;
        }
    }

    public static final class ReminderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView timeText;
        public final ImageView menuImage;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.reminder_name_text);
            timeText = itemView.findViewById(R.id.reminder_time_text);
            menuImage = itemView.findViewById(R.id.reminder_menu_image);
        }
    }

    private final Context context;
    private final List<BookmarkItem> items;
    private final BookmarkClickListener clickListener;
    private final ReminderUpdates.ReminderListener reminderListener;

    public ListAdapterHolder(Context context, List<BookmarkItem> items, BookmarkClickListener clickListener, ReminderUpdates.ReminderListener reminderListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.reminderListener = reminderListener;
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_reminder_item, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        final BookmarkItem item = items.get(position);
        holder.nameText.setText(item.prayerName);
        holder.timeText.setText(item.time.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onBookmarkClick(item);
            }
        });
        new ReminderUpdates(context, item.prayerName, holder.menuImage, reminderListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
