/*
 * Presenter contract tied to a CardEditorView through ViewLifecycle; its show calls take card
 * fields, a nullable barcode or template data, and close takes no input.
 */
package cardeditor

import app.common.action.ViewLifecycle
import ru.quasano.money.loyalty.cards.api.models.Barcode

interface CardEditorPresenter : ViewLifecycle<CardEditorView> {

    fun showCardName(name: String)

    fun showCardId(cardId: String)

    fun showCardNumber(number: String)

    fun showBarcode(barcode: Barcode?)

    fun showBarcodeValue(barcodeValue: String)

    fun showTemplate(slug: String?, templateId: String?, barcode: Barcode?)

    fun close()
}
