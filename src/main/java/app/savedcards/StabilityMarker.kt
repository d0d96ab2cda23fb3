package app.savedcards

/**
 * Common type of every row of the saved loyalty cards list (headers, cards, partners and the
 * all-partners button), so one click callback can take any of them.
 */
interface StabilityMarker
