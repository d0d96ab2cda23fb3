/*
 * Chat list item with view type 9 and no fields: it inherits bindViewHolder from ClickableItem,
 * and its holder only inflates LayoutIds.typingIndicatorLayout.
 */
package chat.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import app.chat.di.LayoutIds;

public final class TypingIndicatorItem extends ClickableItem {
    @Override
    public int getViewType() {
        return 9;
    }

    public static final class TypingIndicatorViewHolder extends ItemViewHolder {
        public TypingIndicatorViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            super(inflater, parent, LayoutIds.typingIndicatorLayout);
        }
    }
}
