/*
 * Defines the closed set of actions the card screen can receive, so a when over CardScreenAction
 * can be exhaustive without an else branch. Fifteen singleton objects signal events without data
 * and compare by identity. Eleven data classes carry pins, failures, cards, a card number or
 * package data, and compare by their fields.
 */
package cards.action

import api.error.Failure
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.yoopackages.model.PackageViewEntity

/**
 * Actions handled by the card screen's logic; objects carry no data, data classes carry
 * their payload.
 */
sealed class CardScreenAction {

    /**
     * Prints just the class name, so data-class payloads such as a pin never appear in logs; being
     * final, it stops data classes from generating their own toString.
     */
    final override fun toString(): String = javaClass.simpleName

    object CardActionRefresh : CardScreenAction()

    object CardActionLoad : CardScreenAction()

    object CardActionShowDetails : CardScreenAction()

    object CardActionOpen : CardScreenAction()

    object CardActionClose : CardScreenAction()

    object CardActionReset : CardScreenAction()

    object CardActionConfirm : CardScreenAction()

    object CardActionBack : CardScreenAction()

    object CardActionCancel : CardScreenAction()

    object CardActionDismiss : CardScreenAction()

    object CardActionRetry : CardScreenAction()

    object CardActionSkip : CardScreenAction()

    object CardActionStart : CardScreenAction()

    object CardActionNone : CardScreenAction()

    object CardActionSubmit : CardScreenAction()

    /**
     * Equality still compares the pin, so two ChangePin actions with the same digits are equal
     * even though their toString output gives nothing away.
     */
    data class ChangePin(
        val pin: String
    ) : CardScreenAction()

    /**
     * The set-pin and change-pin screen actions take the same request type, so only the chosen
     * subclass tells the handler which screen to show.
     */
    data class ShowSetCardPinScreen(val pinRequest: SetPinRequestDomain) : CardScreenAction()

    data class ShowChangeCardPinScreen(val pinRequest: SetPinRequestDomain) : CardScreenAction()

    data class ShowFailure(val failure: Failure) : CardScreenAction()

    data class ChangePinFail(
        val failure: Failure
    ) : CardScreenAction()

    data class ChangePinSuccess(
        val card: CardInfoEntity
    ) : CardScreenAction()

    data class BlockCardSuccess(
        val card: CardInfoEntity
    ) : CardScreenAction()

    /**
     * withReopen defaults to false, so CloseCard() and CloseCard(false) are equal actions.
     */
    data class CloseCard(val withReopen: Boolean = false) : CardScreenAction()

    data class AttachCard(
        val card: CardInfoEntity,
        val messageType: MessageType
    ) : CardScreenAction()

    /**
     * The card number is a plain String and, like every payload here, stays out of toString
     * output.
     */
    data class FinishAfterCardClosed(
        val cardNumber: String
    ) : CardScreenAction()

    data class ShowMultiCurrencyPackageDetails(
        val packageData: PackageViewEntity
    ) : CardScreenAction()
}
