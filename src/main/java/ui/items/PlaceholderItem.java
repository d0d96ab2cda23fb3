/*
 * Item with no data and no bind override; it only reports view type 16.
 */
package ui.items;

import adapter.ClickableItem;

public final class PlaceholderItem extends ClickableItem {

    @Override
    public int getViewType() {
        return 16;
    }

}
