/*
 * Screen contract for the card editor: each call pushes one piece of card or partner data to the
 * screen, with separate calls for the scanner and the save button's enabled state.
 */
package cardeditor

import app.common.action.ScreenView

interface CardEditorView : ScreenView {

    fun showTitle(title: String)

    fun showCardPartnerName(name: String)

    fun showCardImage(imageUrl: String)

    fun showNumberHint(name: String)

    fun showCardNumber(number: String)

    fun showText(text: String)

    fun showCardId(cardId: String)

    fun showCardName(value: String)

    fun showScanner()

    fun setSaveEnabled(enabled: Boolean)
}
