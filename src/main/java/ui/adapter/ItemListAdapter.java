package ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import adapter.ViewHolderFactory;

/**
 * Adapter with items and layout types. It uses for recycler view.
 */
public class ItemListAdapter extends BaseRecyclerAdapter {

    @NonNull
    private final ViewHolderFactory holderFactory;

    @NonNull
    private List<ClickableItem> items = new ArrayList<>();

    public ItemListAdapter(@NonNull ViewHolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    @NonNull
    private static DiffUtil.DiffResult calculateDiff(final List<ClickableItem> oldList, final List<ClickableItem> newList) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                boolean result = newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
                // Logs every comparison, which can be many lines for long lists.
                Log.d("DIFF", "compare " + oldItemPosition + " and " + newItemPosition + " result: " + result);
                return result;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
            }
        });
    }

    @Override
    public void cancel() {
        // nothing to do
    }

    @Override
    public void dismiss() {
        // nothing to do
    }

    /**
     * Clear current items and notify which observers about it.
     *
     * @see #notifyItemRangeRemoved(int, int)
     */
    @CallSuper
    public void clear() {
        // The size is taken before clearing, because afterwards it would be 0 and the removal
        // notice would cover nothing.
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    /**
     * Insert new item and notify which observers about it.
     *
     * @param position as a data item
     * @param item     to view
     * @see #notifyItemInserted(int)
     */
    public final void insertItem(@IntRange(from = 0) int position, @NonNull ClickableItem item) {
        // Positions beyond the current size throw from the list before any notification is sent.
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Insert next portion of items and notify about it which observers.
     *
     * @param startPosition before insertion position
     * @param newItems      collection of new items
     * @return count of new items minus the start position
     * @see #notifyItemRangeInserted(int, int)
     */
    public final int insertItems(@IntRange(from = 0) int startPosition, @NonNull Collection<? extends ClickableItem> newItems) {
        items.addAll(startPosition, newItems);
        notifyItemRangeInserted(startPosition, newItems.size());
        // Equals the inserted count only when startPosition is 0; with 3 items added at position 5
        // it returns -2.
        return newItems.size() - startPosition;
    }

    /**
     * Add items to the end of list and notify about it.
     *
     * @param newItems collection of items
     * @return result of {@link #insertItems(int, Collection)} at the end of the list
     */
    public final int addItems(@NonNull Collection<? extends ClickableItem> newItems) {
        // Inserting at the end makes the result new size minus old size; with 4 existing items and
        // 3 new ones it returns -1.
        return insertItems(getItemCount(), newItems);
    }

    /**
     * @return premade collection of items for viewing them
     */
    @NonNull
    public final List<ClickableItem> getItems() {
        // Returns the live list, so changes made through it bypass adapter notifications.
        return items;
    }

    /**
     * @param position data item position
     * @return item
     */
    @NonNull
    public final ClickableItem getItem(@IntRange(from = 0) int position) {
        return items.get(position);
    }

    @IntRange(from = 0)
    public int indexOf(@NonNull ClickableItem item) {
        // Returns -1 when the item is absent, despite the range annotation.
        return items.indexOf(item);
    }

    /**
     * Move the item from one position to another and notify about the move.
     *
     * @param fromPosition item position
     * @param toPosition   new item position
     */
    public void moveItem(int fromPosition, int toPosition) {
        // This is a shift, matching the single move that notifyItemMoved announces.
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        getItem(position).bindViewHolder(holder);
    }

    @Override
    @NonNull
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactory.createViewHolder(parent, viewType);
    }

    /**
     * Remove item from list and after that notify all listeners about it.
     *
     * @param position as a data item
     * @see #notifyItemRemoved(int)
     */
    public final void removeItemAt(@IntRange(from = 0) int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Remove item from list and after that notify all listeners about it.
     *
     * @param itemToRemove that must be deleted
     * @see #notifyItemRemoved(int)
     */
    public final void removeItem(@NonNull ClickableItem itemToRemove) {
        int index = items.indexOf(itemToRemove);
        // An item that is not present is ignored silently.
        if (index < 0) {
            return;
        }
        removeItemAt(index);
    }

    /**
     * Remove current items and add new items. After that notify all listeners about it.
     *
     * @param newItems collection of items
     * @see #notifyDataSetChanged()
     */
    public final void setItems(@Nullable Collection<? extends ClickableItem> newItems) {
        setItemsWithDiff(newItems, false);
    }

    public final void setItemsWithDiff(@Nullable Collection<? extends ClickableItem> newItems, boolean doDiff) {
        if (newItems == null) {
            clear();
        } else {
            // The list is copied so later changes to the caller's collection do not affect the
            // adapter.
            List<ClickableItem> newList = new ArrayList<>(newItems);
            // The reference is replaced rather than mutated, so a list previously obtained from
            // getItems no longer tracks the adapter.
            if (doDiff) {
                // The diff is computed against the old list and dispatched before items is
                // replaced, so during dispatch the adapter still reports the old items.
                calculateDiff(items, newList).dispatchUpdatesTo(this);
                items = newList;
            } else {
                // Replaced first, so observers told of the change (a concatenating adapter, the
                // empty state) count the new items.
                items = newList;
                notifyDataSetChanged();
            }
        }
    }

    public void refreshItem(@NonNull ClickableItem item) {
        int index = items.indexOf(item);
        // An item that is not present triggers no update.
        if (index < 0) {
            return;
        }
        notifyItemChanged(index);
    }
}
