package app.savedcards

/**
 * The "add a new card" header between the saved cards and the partners.
 */
data class SmallHeaderItem(val text: String) : StabilityMarker
