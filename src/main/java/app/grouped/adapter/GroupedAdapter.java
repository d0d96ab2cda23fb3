/*
 * Keeps a model of item groups and mirrors it as one flat adapter list, translating a group ID
 * plus an index in that group's secondary items into a flat position. Each group with secondary
 * items shows its primary items and then its secondary items, with the header item between
 * consecutive shown groups when one is set. Empty groups take no rows. Mutating methods rebuild
 * the group through ItemsGroup.Builder, store it in groups, then derive positions with
 * getItemPosition and call the superclass insert, remove and move methods. Positions come from the
 * model, so the model and the rows must agree before each call.
 */
package app.grouped.adapter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import adapter.ClickableItem;
import ui.items.ItemsGroup;
import app.logging.AppLogger;
import ui.adapter.ItemListAdapter;

public class GroupedAdapter extends ItemListAdapter {

    /**
     * Separator row placed between shown groups; null means no separator rows at all.
     */
    @Nullable
    private final ClickableItem header;
    /**
     * Added to every position getItemPosition returns, shifting all groups past that many leading
     * rows.
     */
    private int headerOffset;

    /**
     * Group model in display order; the index in this list is the group ID every method takes.
     */
    @NonNull
    private final List<ItemsGroup> groups = new ArrayList<>();

    protected GroupedAdapter() {
        this(null);
    }

    private GroupedAdapter(@Nullable ClickableItem header) {
        super(GroupedViewHolderFactory.getInstance());

        this.header = header;
    }

    /**
     * Returns a new list with item at position and later entries shifted right, leaving list
     * unchanged; position may equal list.size() to append, e.g. [a, b] at 2 gives [a, b, item].
     */
    @NonNull
    private static List<ClickableItem> insertIntoList(
            @NonNull List<ClickableItem> list,
            @IntRange(from = 0) int position,
            @NonNull ClickableItem item) {

        List<ClickableItem> items = new ArrayList<>(list.size() + 1);
        items.addAll(list);
        items.add(position, item);
        return items;
    }

    /**
     * Model only: rebuilds the group with item inserted and notifies nothing, so the caller must
     * move rows itself, as swapItems does with moveItem.
     */
    private void insertItemIntoGroup(int groupID, int position, @NonNull ClickableItem item) {
        ItemsGroup oldGroup = groups.get(groupID);

        ItemsGroup group = new ItemsGroup.Builder()
                .setSecondaryItems(insertIntoList(oldGroup.secondaryItems, position, item))
                .setPrimaryItems(oldGroup.primaryItems)
                .build();
        groups.set(groupID, group);
    }

    private int getHeaderOffset() {
        return headerOffset;
    }

    private boolean hasHeader() {
        return header != null;
    }

    private boolean hasItemsAfter(@IntRange(from = 0) int groupID) {
        for (int i = groupID + 1; i < groups.size(); i++) {
            ItemsGroup group = groups.get(i);
            if (!group.secondaryItems.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a fresh list in row order, primary items first, so callers can add the header to it
     * without touching the group.
     */
    @NonNull
    private static List<ClickableItem> collectGroupItems(ItemsGroup group) {
        List<ClickableItem> items = new LinkedList<>();
        if (group.primaryItems != null) {
            items.addAll(group.primaryItems);
        }
        items.addAll(group.secondaryItems);
        return items;
    }

    private void removeFromGroup(int groupID, @NonNull ClickableItem item) {
        ItemsGroup oldGroup = groups.get(groupID);

        //noinspection ConstantConditions
        ItemsGroup group = new ItemsGroup.Builder()
                .setSecondaryItems(withoutItem(oldGroup.secondaryItems, item))
                .setPrimaryItems(oldGroup.primaryItems)
                .build();
        groups.set(groupID, group);
    }

    /**
     * Copies the list and drops the first element equal to item; with no match the copy is
     * unchanged.
     */
    private static List<ClickableItem> withoutItem(
            @NonNull List<ClickableItem> secondaryItems,
            @NonNull ClickableItem item) {

        List<ClickableItem> items = new ArrayList<>(secondaryItems);
        items.remove(item);
        return items;
    }

    protected final void addItemsToGroup(
            @IntRange(from = 0) int groupId,
            @NonNull List<ClickableItem> items) {

        ItemsGroup group = groups.get(groupId);
        // groups.get throws for an index outside the list, so this path runs only for a null entry
        // stored at groupId.
        if (group == null) {
            AppLogger.warn("Common", "Cannot find group with ID: " + groupId);
            return;
        }

        // An empty group shows no rows, so the first insertItem call brings in its primary items
        // and separator and later calls add single rows.
        if (group.secondaryItems.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                insertItem(groupId, i, items.get(i));
            }
            return;
        }
        // The position uses the old size, so it points just past the group's last row; the model
        // is appended afterwards.
        insertItems(getItemPosition(groupId, group.secondaryItems.size()), items);
        group.secondaryItems.addAll(items);
    }

    /**
     * Appends the group to the model and its rows at the flat end, after the header if rows
     * already exist, so the group is taken to follow every shown group. Returns 0 for an empty
     * group, otherwise addItems' result.
     */
    protected final int addGroup(@NonNull ItemsGroup group) {
        groups.add(group);
        if (group.secondaryItems.isEmpty()) {
            return 0;
        }
        List<ClickableItem> items = collectGroupItems(group);

        if (hasHeader() && getItemCount() != 0) {
            items.add(0, header);
        }

        return addItems(items);
    }

    protected void insertItem(
            @IntRange(from = 0) int groupID,
            @IntRange(from = 0) int itemPosition,
            @NonNull ClickableItem item) {

        ItemsGroup oldGroup = groups.get(groupID);
        ItemsGroup group = new ItemsGroup.Builder()
                .setSecondaryItems(insertIntoList(oldGroup.secondaryItems, itemPosition, item))
                .setPrimaryItems(oldGroup.primaryItems)
                .build();
        groups.set(groupID, group);

        // Uses the updated group, so a group that just became non-empty gets the extra slot for
        // its primary items.
        int position = getItemPosition(groupID, itemPosition);
        if (group.secondaryItems.size() == 1) {
            // the group was empty before, so its primary items and separator appear with it
            List<ClickableItem> items = collectGroupItems(group);
            if (hasHeader() && getItemCount() != 0) {
                // Example with a header: group 0 empty with one primary item, group 1 showing [t0,
                // t1]; position is 1, items become [p, item, header], and insertion at 0 gives [p,
                // item, header, t0, t1]. With nothing shown after, the header goes first and
                // position drops by one, landing after the previous group.
                if (hasItemsAfter(groupID)) {
                    items.add(header);
                } else {
                    position--;
                    items.add(0, header);
                }
            }
            // Subtracting one undoes the slot getItemPosition added for primary items.
            insertItems(group.primaryItems != null ? position - 1 : position, items);
        } else {
            insertItem(position, item);
        }
    }

    protected final void appendItem(
            @IntRange(from = 0) int groupID,
            @NonNull ClickableItem item) {

        ItemsGroup group = groups.get(groupID);
        insertItem(groupID, group.secondaryItems.size(), item);
    }

    /**
     * Returns the group's own list, so edits through it change the model without updating rows.
     */
    @NonNull
    protected List<ClickableItem> getGroupItems(@IntRange(from = 0) int groupID) {
        ItemsGroup group = groups.get(groupID);
        return group.secondaryItems;
    }

    protected int getGroupItemCount(@IntRange(from = 0) int groupID) {
        if (groupID < groups.size()) {
            return groups.get(groupID).secondaryItems.size();
        }
        return -1;
    }

    /**
     * Earlier shown groups add their primary and secondary counts plus one per header; the target
     * adds one if it shows rows and has primary items. Example with a header: group 0 with 1
     * primary and 2 secondary items, group 1 without primary; getItemPosition(1, 0) is 1 + 2 + 1 =
     * 4, matching [p, s0, s1, header, t0].
     */
    protected final int getItemPosition(
            @IntRange(from = 0) int groupID,
            @IntRange(from = 0) int itemPosition) {

        boolean hasHeaders = hasHeader();
        int headers = 0;
        for (int i = 0; i < groupID; i++) {
            ItemsGroup group = groups.get(i);
            int size = group.secondaryItems.size();
            if (size != 0) {
                headers += size + (group.primaryItems != null ? group.primaryItems.size() : 0);
                if (hasHeaders) headers ++;
            }
        }

        ItemsGroup group = groups.get(groupID);
        if (!group.secondaryItems.isEmpty() && group.primaryItems != null) {
            headers++;
        }
        return headers + itemPosition + getHeaderOffset();
    }

    protected final void removeItem(@IntRange(from = 0) int groupID, @NonNull ClickableItem item) {
        ItemsGroup group = groups.get(groupID);
        // Read before the rebuild, while item is still in the list; item is expected to be in the
        // group.
        int itemPosition = group.secondaryItems.indexOf(item);
        ItemsGroup oldGroup = group;
        group = new ItemsGroup.Builder()
                .setSecondaryItems(withoutItem(oldGroup.secondaryItems, item))
                .setPrimaryItems(oldGroup.primaryItems)
                .build();
        groups.set(groupID, group);

        // If the group is now empty its primary slot is not counted, so position is the group's
        // first row.
        int position = getItemPosition(groupID, itemPosition);
        removeItemAt(position);
        // An emptied group also loses its primary row and a separator: if position equals the new
        // item count the group was last, so the separator before it goes; otherwise the one now at
        // position.
        if (group.secondaryItems.isEmpty()) {
            if (oldGroup.primaryItems != null) {
                removeItemAt(position);
            }

            int itemCount = getItemCount();
            if (itemCount != 0 && hasHeader()) {
                removeItemAt(itemCount == position ? position - 1 : position);
            }
        }
    }

    protected final void removeGroup(@IntRange(from = 0) int groupID) {
        if (groups.size() <= groupID) {
            return;
        }

        ItemsGroup group = groups.get(groupID);
        if (group == null) {
            return;
        }

        if (group.secondaryItems.isEmpty()) {
            groups.remove(groupID);
            return;
        }

        // start includes the primary slot, so the loop removes the secondary rows at one index
        // while later rows shift down, then the row before for primary items and the separator
        // before that.
        int start = getItemPosition(groupID, 0);
        for (int i = start; i < group.secondaryItems.size() + start; i++) {
            removeItemAt(start);
        }
        if (group.primaryItems != null) {
            removeItemAt(--start);
        }
        if (getItemCount() != 0 && hasHeader()) {
            removeItemAt(--start);
        }
        groups.remove(groupID);
    }

    /**
     * prevItemsSize is each group's flat offset; a position above it and below offset plus primary
     * and secondary counts belongs to that group, and subtracting the primary count gives the
     * secondary index, or a negative one yielding no item. Example: 1 primary, 3 secondary,
     * fromPosition 2 gives innerIndexA = 2 - 0 - 1 = 1.
     */
    public void swapItems(int fromPosition, int toPosition) {
        ClickableItem itemA = null;
        ClickableItem itemB = null;
        int prevItemsSize = 0;

        int indexA = -1;
        int innerIndexA = -1;
        int indexB = -1;
        int innerIndexB = -1;

        for (int i = 0; i < groups.size(); i++) {
            ItemsGroup group = groups.get(i);
            int currentGroupSize = group.primaryItems == null ? 0 : group.primaryItems.size();

            if (prevItemsSize < fromPosition && fromPosition < prevItemsSize + group.secondaryItems.size() + currentGroupSize) {
                indexA = i;
                innerIndexA = fromPosition - prevItemsSize - currentGroupSize;
                itemA = innerIndexA < 0 ? null : group.secondaryItems.get(innerIndexA);
            }

            if (prevItemsSize < toPosition && toPosition < prevItemsSize + group.secondaryItems.size() + currentGroupSize) {
                indexB = i;
                innerIndexB = toPosition - prevItemsSize - currentGroupSize;
                itemB = innerIndexB < 0 ? null : group.secondaryItems.get(innerIndexB);
            }

            prevItemsSize += group.secondaryItems.isEmpty() ? 0
                    : group.secondaryItems.size() + currentGroupSize + (hasHeader() ? 1 : 0);
        }
        // The model swaps only when both positions hit secondary items, but moveItem runs in every
        // case.
        if (itemA != null && itemB != null) {
            removeFromGroup(indexA, itemA);
            insertItemIntoGroup(indexB, innerIndexB, itemA);
            removeFromGroup(indexB, itemB);
            insertItemIntoGroup(indexA, innerIndexA, itemB);
        }
        moveItem(fromPosition, toPosition);
    }

    protected final void notifyGroupChanged(@IntRange(from = 0) int groupID) {
        ItemsGroup group = groups.get(groupID);
        // Covers secondary rows only; primary and separator rows are not refreshed.
        notifyItemRangeChanged(getItemPosition(groupID, 0), group.secondaryItems.size());
    }

    @Override
    public void clear() {
        super.clear();
        groups.clear();
    }
}
