package app.savedcards

/**
 * The button under the partners that opens the full partners catalog.
 */
data class AllPartnersItem(val text: String) : StabilityMarker
