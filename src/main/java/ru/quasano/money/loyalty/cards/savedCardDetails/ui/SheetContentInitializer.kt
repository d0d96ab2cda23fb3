/*
 * Singleton factory that returns a fresh MutableState set to SheetContentType.More on every call,
 * so instances share nothing.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SheetContentInitializer : () -> MutableState<SheetContentType> {
    override fun invoke(): MutableState<SheetContentType> {
        return mutableStateOf(SheetContentType.More)
    }
}
