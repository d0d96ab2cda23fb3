package cards.action

import api.error.Failure2
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.yoopackages.model.PackageViewEntity

/**
 * Action to perform on the card screen (UI)
 */
sealed class CardScreenAction {

    /**
     * Logs and debug output show only the subclass name, so data class fields such as card numbers
     * or failures are never printed.
     */
    final override fun toString(): String {
        return javaClass.simpleName
    }

    /**
     * Carries the number of the card that was just closed, for the screen that finishes
     * afterwards.
     */
    data class FinishAfterCardClosed(val cardNumber: String) : CardScreenAction()

    object ShowCardNotFound : CardScreenAction()

    object ShowCardSettings : CardScreenAction()

    object ShowCardDeleted : CardScreenAction()

    object ShowCardOrder: CardScreenAction()

    data class SendCardTokenizationAnalytics(val cardType: YmCardType) : CardScreenAction()

    object ShowCardReissue : CardScreenAction()

    object ShowCardPin : CardScreenAction()

    data class ShowMireLix(val cardId: String) : CardScreenAction()

    /**
     * The close date string is nullable and is passed through unchanged when absent.
     */
    data class ShowBelbeTia(
        val cardId: String,
        val codeType: CodeType,
        val prolongationCloseDateString: String?
    ) : CardScreenAction()

    data class ShowCardSuccessMessage(val messageType: MessageType) : CardScreenAction()

    object ShowCardRename : CardScreenAction()

    object ShowCardStatement : CardScreenAction()

    /**
     * A null message means the dialog has no extra text to show.
     */
    data class ShowCloseCardConfirmationDialog(
        val message: String?
    ) : CardScreenAction()

    data class ShowFailure(val failure: Failure2) : CardScreenAction()

    data class ShowMultiCurrencyPackageDetails(val packageData: PackageViewEntity) : CardScreenAction()

    object ShowCardBlocked : CardScreenAction()

    object ShowCardUnblock : CardScreenAction()

    object ShowCardLoading : CardScreenAction()

    data class ShowVacations(val cardId: String) : CardScreenAction()

    object ShowCardEmpty : CardScreenAction()
}
