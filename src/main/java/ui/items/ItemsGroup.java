/*
 * Pairs a primary and a secondary list of clickable items, assembled through Builder. The primary
 * list is created lazily and stays null if nothing is set or added. The secondary list starts as
 * an empty LinkedList. build passes the builder's list references, not copies, so adding to the
 * builder after build also changes the built group's lists.
 */
package ui.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ClickableItem;

import java.util.LinkedList;
import java.util.List;

public final class ItemsGroup {

    @Nullable
    public final List<ClickableItem> primaryItems;

    @NonNull
    public final List<ClickableItem> secondaryItems;

    private ItemsGroup(@NonNull Builder builder) {
        this.primaryItems = builder.primaryItems;
        this.secondaryItems = builder.secondaryItems;
    }

    public static final class Builder {

        private List<ClickableItem> primaryItems;

        private List<ClickableItem> secondaryItems = new LinkedList<>();

        /**
         * Keeps the caller's list itself; a later addPrimaryItem appends to that list, so it must
         * be mutable or add throws UnsupportedOperationException.
         */
        @NonNull
        public Builder setPrimaryItems(@Nullable List<ClickableItem> primaryItems) {
            this.primaryItems = primaryItems;
            return this;
        }

        @NonNull
        public Builder addPrimaryItem(@Nullable ClickableItem primaryItems) {
            // Created only on the first add, so a group with no primary items reports null rather
            // than an empty list.
            if (this.primaryItems == null) {
                this.primaryItems = new LinkedList<>();
            }
            // A null argument is stored as a null element; LinkedList accepts it.
            this.primaryItems.add(primaryItems);
            return this;
        }

        @NonNull
        public Builder setSecondaryItems(@NonNull List<ClickableItem> secondaryItems) {
            // Replaces the default empty list with the caller's list, which must be mutable if
            // addSecondaryItem is called afterwards.
            this.secondaryItems = secondaryItems;
            return this;
        }

        @NonNull
        public Builder addSecondaryItem(@NonNull ClickableItem secondaryItem) {
            this.secondaryItems.add(secondaryItem);
            return this;
        }

        @NonNull
        public ItemsGroup build() {
            return new ItemsGroup(this);
        }
    }

}
