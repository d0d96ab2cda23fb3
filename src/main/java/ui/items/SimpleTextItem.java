/*
 * Single-line text row. It stores the text and an optional typeface style; binding sets the text
 * and, if a style is set, applies it on top of the view's current typeface.
 */
package ui.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.you.money.R;

import adapter.ClickableItem;
import adapter.ItemViewHolder;

public final class SimpleTextItem extends ClickableItem {

    @Nullable
    private final CharSequence text;

    /**
     * Holds a Typeface style constant such as Typeface.BOLD, as taken by
     * TextView.setTypeface(Typeface, int); null means the style is not touched.
     */
    @Nullable
    private Integer typeface;

    public SimpleTextItem(@Nullable CharSequence text) {
        this.text = text;
    }

    @Override
    public int getViewType() {
        return 15;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder vh) {
        super.bindViewHolder(vh);

        SimpleTextViewHolder holder = (SimpleTextViewHolder) vh;
        holder.textView.setText(text);
        if (typeface != null) {
            // The view's current typeface is passed as the base, so the font family is kept and
            // only the style changes.
            holder.textView.setTypeface(holder.textView.getTypeface(), typeface);
        }
    }

    /**
     * Returns this so it can be chained after the constructor; passing null turns style changes
     * off for later binds.
     */
    @NonNull
    public SimpleTextItem setTypefaceStyle(@Nullable Integer style) {
        this.typeface = style;
        return this;
    }

    public static final class SimpleTextViewHolder extends ItemViewHolder {

        final TextView textView;

        public SimpleTextViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            super(inflater, parent, R.layout.item_simple);

            this.textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
