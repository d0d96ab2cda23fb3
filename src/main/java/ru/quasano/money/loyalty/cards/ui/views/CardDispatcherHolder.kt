/*
 * Holds a single shared coroutine dispatcher, set to Dispatchers.Default.
 */
package ru.quasano.money.loyalty.cards.ui.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

internal object CardDispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
