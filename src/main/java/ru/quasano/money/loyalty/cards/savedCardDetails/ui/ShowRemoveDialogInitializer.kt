/*
 * Singleton factory returning a new MutableState starting at false on each call, so the remove
 * dialog begins hidden.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowRemoveDialogInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
