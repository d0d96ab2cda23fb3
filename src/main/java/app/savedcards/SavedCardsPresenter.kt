package app.savedcards

import ru.quasano.money.loyalty.cards.api.models.Barcode

/**
 * Presenter of the saved loyalty cards screen, as the screen calls it.
 */
interface SavedCardsPresenter {
    fun onBarcodeResult(barcode: Barcode?, isResultFromScanner: Boolean)
    fun updateData(isForced: Boolean)
    fun onAddCardClicked()
    fun onCardClicked(item: StabilityMarker)
    fun onQueryChanged(query: String)
    fun onRefresh()
    fun detachView()
}
