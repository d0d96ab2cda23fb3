/*
 * View callbacks: show a loaded barcode, or a loading error.
 */
package app.loyalty.di2

import ru.quasano.money.loyalty.cards.api.models.Barcode

interface BarcodeResultView {

    fun showLoadingError()
    fun showBarcode(barcode: Barcode)
}
