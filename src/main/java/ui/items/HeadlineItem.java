/*
 * Item whose holder wraps an existing HeadlineSecondaryLargeView directly as its root view;
 * binding writes the stored text into that view.
 */
package ui.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView;

public final class HeadlineItem extends ClickableItem {

    @Nullable
    private final CharSequence text;

    public HeadlineItem(@NonNull CharSequence text) {
        this.text = text;
    }

    @Override
    public int getViewType() {
        return 18;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder vh) {
        super.bindViewHolder(vh);
        // The cast requires the holder to be a HeadlineViewHolder.
        HeadlineViewHolder holder = (HeadlineViewHolder) vh;
        holder.headline.setText(text);
    }

    public static final class HeadlineViewHolder extends ItemViewHolder {

        final HeadlineSecondaryLargeView headline;

        /**
         * No layout is inflated here: the caller creates the headline view and passes it in.
         */
        public HeadlineViewHolder(@NonNull HeadlineSecondaryLargeView headline) {
            super(headline);
            this.headline = headline;
        }
    }
}
