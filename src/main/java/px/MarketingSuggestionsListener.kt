/*
 * Declares a single callback that receives the ValleLorViewEntity of a clicked suggestion.
 */
package px

import app.vallelor.model.ValleLorViewEntity

interface MarketingSuggestionsListener {
    fun onSuggestionClicked(valleLorViewEntity: ValleLorViewEntity)
}
