/*
 * List item for a date in the chat: binding formats its OffsetDateTime with
 * RelativeTimeFormatter.formatRelative, using the row's context, and writes the text into the
 * holder's text view. DateViewHolder inflates LayoutIds.dateLayout by default, or a layout chosen
 * by a subclass such as DateHeaderViewHolder; either way the layout must contain a TextView with
 * id android.R.id.text1.
 */
package chat.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.OffsetDateTime;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import app.chat.di.LayoutIds;
import app.datetime.RelativeTimeFormatter;

public class DateItem extends ClickableItem {

    @NonNull
    private final OffsetDateTime time;

    public DateItem(@NonNull OffsetDateTime time) {
        this.time = time;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder holder) {
        super.bindViewHolder(holder);
        // DateHeaderViewHolder passes this cast since it extends DateViewHolder, which is how
        // DateHeaderItem reuses this method.
        final DateViewHolder dateHolder = (DateViewHolder) holder;
        dateHolder.textView.setText(RelativeTimeFormatter.formatRelative(holder.itemView.getContext(), time));
    }

    public static class DateViewHolder extends ItemViewHolder {
        /**
         * Package-private so bindViewHolder can read it directly without a getter.
         */
        @NonNull
        final TextView textView;

        public DateViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            this(inflater, parent, LayoutIds.dateLayout);
        }

        /**
         * Lets subclasses swap the layout while keeping the text1 lookup.
         */
        public DateViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @LayoutRes int layoutId) {
            super(inflater, parent, layoutId);
            textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
