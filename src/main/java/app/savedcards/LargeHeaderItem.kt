package app.savedcards

/**
 * The header shown above the partners when the account has no saved cards yet.
 */
data class LargeHeaderItem(val title: String, val subtitle: String) : StabilityMarker
