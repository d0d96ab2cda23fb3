package identification.methods2

/**
 * Divider row that ends the method list; it carries no content.
 */
object DividerIdentificationMethodListItem : ListItem
