package app.operation.model

/**
 * SBP branding row; label is the text shown next to the brand mark.
 */
data class SbpBrandingItem(
    val label: String
) : DetailsItem()
