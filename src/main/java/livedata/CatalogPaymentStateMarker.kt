package livedata

/**
 * Marks a one-shot screen state (a navigation or a dialog) of the catalog screens.
 *
 * [TrackedLiveData] never keeps such a state as its latest value: it is delivered once to the
 * observers that see it being set, and later observers get the last state without this mark.
 */
interface CatalogPaymentStateMarker
