package ru.quasano.money.bills.presentation.ui

/**
 * What [QrCodeNotActiveScreen] draws; [toContentState] maps the state of the view model to it.
 */
sealed class QrScreenState {

    /**
     * Content of the screen for the not-active [barcode], which the repeat button passes on.
     */
    data class QrScreenStateItem(val barcode: String) : QrScreenState()
}
