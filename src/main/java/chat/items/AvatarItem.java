/*
 * Abstract ClickableItem subtype with no members of its own; ConsultantItem extends it.
 */
package chat.items;

import adapter.ClickableItem;

public abstract class AvatarItem extends ClickableItem {
}
