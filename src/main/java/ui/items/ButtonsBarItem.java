/*
 * Row holding a bar of views made by a list of factories. Each bind first empties the holder's
 * container and then adds one freshly created view per factory, in list order, using the
 * container's context. Emptying first matters because a recycled holder still carries the children
 * from its previous bind.
 */
package ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.you.money.R;
import io.you.money.R.ViewIds;

import adapter.ClickableItem;
import adapter.ItemViewHolder;

import java.util.List;

public final class ButtonsBarItem extends ClickableItem {

    @Nullable
    private final List<? extends ViewFactory> items;

    public ButtonsBarItem(@Nullable List<? extends ViewFactory> items) {
        this.items = items;
    }

    @Override
    public int getViewType() {
        // bindViewHolder casts the holder to ButtonsBarViewHolder, so the holder bound to this
        // item must be of that class or a ClassCastException follows.
        return 2;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder vh) {
        super.bindViewHolder(vh);

        ButtonsBarViewHolder holder = (ButtonsBarViewHolder) vh;
        holder.container.removeAllViews();

        // A null list leaves the bar empty after the clear above.
        if (items != null) {
            for (ViewFactory factory : items) {
                holder.container.addView(factory.createView(holder.container.getContext()));
            }
        }
    }

    /**
     * Must return a new view on each call: a view that already has a parent makes addView throw
     * IllegalStateException.
     */
    public interface ViewFactory {
        @NonNull
        View createView(@NonNull Context context);
    }

    public static final class ButtonsBarViewHolder extends ItemViewHolder {

        @NonNull
        private final ViewGroup container;

        public ButtonsBarViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
            super(inflater, parent, R.layout.buttons_bar);
            container = itemView.findViewById(ViewIds.container);
        }
    }

}
