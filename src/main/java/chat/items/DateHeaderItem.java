/*
 * A DateItem variant that reports view type 3 instead of 4 and whose holder inflates
 * LayoutIds.dateHeaderLayout. Binding is inherited, so that layout also needs a TextView with id
 * android.R.id.text1.
 */
package chat.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.OffsetDateTime;

import app.chat.di.LayoutIds;

public final class DateHeaderItem extends DateItem {

    public DateHeaderItem(@NonNull OffsetDateTime time) {
        super(time);
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public static final class DateHeaderViewHolder extends DateViewHolder {

        public DateHeaderViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            super(inflater, parent, LayoutIds.dateHeaderLayout);
        }
    }
}
