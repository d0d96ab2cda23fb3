/*
 * Empty type with no members; it does not extend ClickableItem.
 */
package ui.items;

public final class DividerItem {
}
