package identification.methods2

/**
 * Informer row at the top of the list, shown once the account is identified.
 */
data class InformerIdentificationMethodListItem(
    val message: String
) : ListItem
