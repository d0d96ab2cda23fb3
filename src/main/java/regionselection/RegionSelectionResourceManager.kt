package regionselection

import api.error.Failure2

/**
 * Texts shown on the region selection screen.
 */
interface RegionSelectionResourceManager {

    /**
     * Message for a failed request or location detection.
     */
    fun getErrorMessage(failure: Failure2): CharSequence

    /**
     * Message shown when the location cannot be used.
     */
    fun getDefaultMessage(): CharSequence

    /**
     * Message under the input when the search found no region.
     */
    fun getEmptyMessage(): CharSequence

    /**
     * Message under the input when the search failed.
     */
    fun getSuggestionsErrorMessage(failure: Failure2): CharSequence
}
