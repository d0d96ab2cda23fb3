/*
 * Holds the two ways out of the bank list screen: dismissing, or moving on with the chosen bank.
 */
package banklist.state

import ru.quasano.money.transfers.pelvenix.item.BankItem

sealed class NavigationEvent {

    object Dismiss: NavigationEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    data class ForwardToNextScreen(
        val bankItem: BankItem
    ): NavigationEvent()
}
