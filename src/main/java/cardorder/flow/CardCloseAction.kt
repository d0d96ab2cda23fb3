/*
 * Lists every action the card-closing flow can take. There is a step that processes the initial
 * order details and a step that closes the card, each with its own success and failure results,
 * and failures carry a Failure2. Two payload-free analytics signals complete the set. Actions that
 * carry data are data classes, and the others are singleton objects.
 */
package cardorder.flow

import api.error.Failure2
import ru.quasano.money.cards.entity.CardOrderDetailsEntity

sealed class CardCloseAction {

    /**
     * The details entity may be null here, while HandleProcessInitialDataSuccess always holds a
     * non-null one.
     */
    data class ProcessInitialData(val cardOrderDetailsEntity: CardOrderDetailsEntity?) : CardCloseAction()

    data class HandleProcessInitialDataSuccess(val cardOrderDetailsEntity: CardOrderDetailsEntity) : CardCloseAction()

    data class HandleProcessInitialDataFailure(val failure: Failure2) : CardCloseAction()

    object CloseCard : CardCloseAction() {
        /**
         * Objects get no generated toString, so each singleton overrides it with an
         * "Action."-prefixed name instead of the default class-and-hash text.
         */
        override fun toString() = "Action.CloseCard"
    }

    object HandleCloseCardSuccess : CardCloseAction() {
        override fun toString() = "Action.HandleCloseCardSuccess"
    }

    data class HandleCloseCardFailure(val failure: Failure2) : CardCloseAction()

    object ErrorInOrderToAnalytics : CardCloseAction() {
        override fun toString() = "Action.ErrorInOrderToAnalytics"
    }

    object WontTakeToAnalytics : CardCloseAction() {
        override fun toString() = "Action.WontTakeToAnalytics"
    }

}
