/*
 * Base for list items whose row view reacts to taps. Subclasses supply a view type and extend
 * binding, while callers register listeners through chained methods that return the item. On bind,
 * a view-level click handler first calls the single listener from setClickListener and then every
 * added click listener in insertion order; long clicks are fanned out in the same way.
 */
package adapter;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

/**
 * Data class for delegate-based RecyclerView item that's holder can be clicked and/or long clicked by user.
 */

public abstract class ClickableItem {
    /**
     * Duplicates are kept, so a listener added twice is called twice per click.
     */
    private final List<View.OnClickListener> clickListeners = new LinkedList<>();
    private final List<View.OnLongClickListener> longClickListeners = new LinkedList<>();
    @Nullable
    private View.OnClickListener onClickListener;

    /**
     * A value of -1 means no background, and binding then leaves the view's current background
     * unchanged.
     */
    @DrawableRes
    @ColorRes
    private int backgroundRes = -1;

    private void dispatchClick(View view) {
        View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        for (View.OnClickListener clickListener : clickListeners) {
            clickListener.onClick(view);
        }
    }

    /**
     * The non-short-circuit OR calls every listener even after one returns true. The click counts
     * as consumed if any listener returned true.
     */
    private boolean dispatchLongClick(View view) {
        boolean value = false;
        for (View.OnLongClickListener listener : longClickListeners) {
            value |= listener.onLongClick(view);
        }
        return value;
    }

    @NonNull
    public final ClickableItem addClickListener(@NonNull View.OnClickListener l) {
        clickListeners.add(l);
        return this;
    }

    @NonNull
    public final ClickableItem addLongClickListener(@NonNull View.OnLongClickListener l) {
        longClickListeners.add(l);
        return this;
    }

    public abstract int getViewType();

    public void bindViewHolder(@NonNull final ItemViewHolder h) {
        if (backgroundRes != -1) {
            h.itemView.setBackgroundResource(backgroundRes);
        }
        // Installed on every bind, so a recycled view always routes clicks to the item now bound
        // to it.
        h.itemView.setOnClickListener(v -> dispatchClick(v));
        // A long-click handler is installed only when one was added. Otherwise any handler left on a
        // recycled view is cleared.
        if (!longClickListeners.isEmpty()) {
            h.itemView.setOnLongClickListener(v -> dispatchLongClick(v));
        } else {
            h.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * Replaces any earlier single listener, which runs before the added ones.
     */
    @NonNull
    public final ClickableItem setClickListener(@NonNull View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
