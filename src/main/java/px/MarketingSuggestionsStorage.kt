/*
 * Abstracts storage of the last suggestion shown Instant (null when unset) and a mock-suggestions
 * flag.
 */
package px

import org.threeten.bp.Instant

interface MarketingSuggestionsStorage {

    var lastSuggestionShownDate: Instant?

    var shouldMockSuggestions: Boolean
}
