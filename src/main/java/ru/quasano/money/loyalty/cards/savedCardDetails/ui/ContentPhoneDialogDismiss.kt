/*
 * Ignores its string argument and only sets the shared barcodeVisible state to false on each call.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.runtime.MutableState

private class ContentPhoneDialogDismiss(
    private val barcodeVisible: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        barcodeVisible.value = false
    }
}
