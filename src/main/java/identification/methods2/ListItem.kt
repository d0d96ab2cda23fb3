package identification.methods2

/**
 * One row of the identification method list: a filter, a category header, a method card, the
 * trailing divider or the identified-status informer. The adapter picks the view type by subtype.
 */
interface ListItem
