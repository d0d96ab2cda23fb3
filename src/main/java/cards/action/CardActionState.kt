package cards.action

import api.error.Failure
import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.yoopackages.model.PackageViewEntity

/**
 * States and one-off commands of the card action screen; objects carry no data, data classes carry
 * their payload.
 */
sealed class CardActionState {

    /**
     * Prints just the class name, so data-class payloads such as a pin never appear in logs; being
     * final, it stops data classes from generating their own toString.
     */
    final override fun toString(): String = javaClass.simpleName

    object CardActionRefresh : CardActionState()

    object CardActionLoad : CardActionState()

    object CardActionShowDetails : CardActionState()

    object CardActionOpen : CardActionState()

    object CardActionClose : CardActionState()

    object CardActionReset : CardActionState()

    object CardActionConfirm : CardActionState()

    object CardActionBack : CardActionState()

    object CardActionCancel : CardActionState()

    object CardActionDismiss : CardActionState()

    object CardActionRetry : CardActionState()

    object CardActionSkip : CardActionState()

    object CardActionStart : CardActionState()

    object CardActionNone : CardActionState()

    object CardActionSubmit : CardActionState()

    /**
     * Holds the raw pin text, which is why toString above keeps it out of logs.
     */
    data class ChangePin(
        val pin: String
    ) : CardActionState()

    data class ShowSetCardPinScreen(val pinRequest: SetPinRequestDomain) : CardActionState()

    data class ShowChangeCardPinScreen(val pinRequest: SetPinRequestDomain) : CardActionState()

    data class ShowFailure(val failure: Failure) : CardActionState()

    data class ChangePinFail(
        val failure: Failure
    ) : CardActionState()

    data class ChangePinSuccess(
        val card: CardInfoEntity
    ) : CardActionState()

    data class BlockCardSuccess(
        val card: CardInfoEntity
    ) : CardActionState()

    /**
     * Defaults to closing without reopening; pass true to request a reopen after the close.
     */
    data class CloseCard(val withReopen: Boolean = false) : CardActionState()

    data class AttachCard(
        val card: CardInfoEntity,
        val messageType: MessageType
    ) : CardActionState()

    data class FinishAfterCardClosed(
        val cardNumber: String
    ) : CardActionState()

    data class ShowMultiCurrencyPackageDetails(
        val packageData: PackageViewEntity
    ) : CardActionState()
}
