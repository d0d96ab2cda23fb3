/*
 * Exposes the intent factory, popup factory and marketing suggestions storage to the feature's
 * consumers.
 */
package app.marketing

import px.MarketingSuggestionsStorage

interface ValleLorComponent {
    val intentFactory: ValleLorIntentFactory
    val popupFactory: ValleLorPopupFactory
    val preferencesStore: MarketingSuggestionsStorage
}
