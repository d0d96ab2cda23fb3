package identification.methods2

/**
 * Category header above a group of method cards; shows only its text.
 */
data class HeaderIdentificationMethodListItem(
    val text: String
) : ListItem
