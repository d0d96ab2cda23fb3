/*
 * Re-exports one attribute value from io.you.money.R under a local name.
 */
package app.events;

public final class IconResIds {
    public static final int resourceId = io.you.money.R.attr.icon_res_ids_resource_id;
}
