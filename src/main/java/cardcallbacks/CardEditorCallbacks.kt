package cardcallbacks

/**
 * User actions of the card editor screen: leaving it, editing its three fields, opening the
 * barcode scanner and saving the card.
 */
interface CardEditorCallbacks {

    fun onBack()

    fun changeCardName(name: String)

    fun changeCardNumber(number: String)

    fun changeBarcodeValue(value: String)

    fun showScanner()

    fun saveChanges()
}
