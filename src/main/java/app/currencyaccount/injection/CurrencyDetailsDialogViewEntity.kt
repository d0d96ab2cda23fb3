package app.currencyaccount.injection

/**
 * Модель содержащая информацию о показываемом диалоге на экране информации о валютном счете.
 */
data class CurrencyDetailsDialogViewEntity(
    val title: String,
    val message: String,
    val positiveText: String,
    val negativeText: String
)
