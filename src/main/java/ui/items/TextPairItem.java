/*
 * Two-line text row. Binding sets both texts and applies one gravity to both text views and to the
 * root layout. The two-argument constructor defaults to left-aligned, not centered.
 */
package ui.items;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.you.money.R;

import adapter.ClickableItem;
import adapter.ItemViewHolder;

public final class TextPairItem extends ClickableItem {

    /**
     * Either text may be null; TextView shows null as empty text.
     */
    private final String firstText;

    private final String secondText;

    private final boolean centered;

    public TextPairItem(@Nullable String first, @Nullable String second) {
        this(first, second, false);
    }

    public TextPairItem(@Nullable String first, @Nullable String second, boolean centered) {
        this.firstText = first;
        this.secondText = second;
        this.centered = centered;
    }

    private int getGravity() {
        // Centered gives CENTER_HORIZONTAL; otherwise START combined with TOP, where START follows
        // the layout direction.
        return centered ? Gravity.CENTER_HORIZONTAL : Gravity.START | Gravity.TOP;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder vh) {
        super.bindViewHolder(vh);

        TextPairViewHolder holder = (TextPairViewHolder) vh;
        holder.title.setText(firstText);
        holder.subtitle.setText(secondText);

        // One gravity value goes to the title, the subtitle and the root view; the root is cast to
        // LinearLayout, so the layout's root must be one.
        int gravity = getGravity();
        holder.title.setGravity(gravity);
        holder.subtitle.setGravity(gravity);

        ((LinearLayout) holder.itemView).setGravity(gravity);
    }

    public static final class TextPairViewHolder extends ItemViewHolder {

        final TextView title;

        final TextView subtitle;

        public TextPairViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            super(inflater, parent, R.layout.item_detailed);

            // The first text uses the platform text1 id and the second uses text2.
            title = itemView.findViewById(android.R.id.text1);
            subtitle = itemView.findViewById(android.R.id.text2);
        }
    }


}
