/*
 * Exposes two literal int constants plus aliases of the R.layout ids item_icons and refresh_list.
 */
package app.cardupdate;

public final class ItemIconLayoutIds {

    public static final int resourceIdA = 2131558823;
    public static final int resourceIdB = 2131558824;
    public static final int itemIcons = R.layout.item_icons;
    public static final int refreshList = R.layout.refresh_list;
}
