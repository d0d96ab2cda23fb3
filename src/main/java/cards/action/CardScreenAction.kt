/*
 * Lists every effect the card screen can be asked to perform. Objects carry no data, while data
 * classes carry what the effect needs: a card id or number, a failure, a message type or a
 * package. A when over this sealed class must cover each subclass.
 */
package cards.action

import api.error.Failure2
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.belbeTia.domain.CodeType
import ru.quasano.money.cards.entity.MessageType
import ru.quasano.money.yoopackages.model.PackageViewEntity

/**
 * Effect to perform on the card screen (UI)
 */
sealed class CardScreenEffect {

    /**
     * Because it is final, the data classes below do not generate their own toString, so each
     * effect prints only its class name, for example FinishAfterCardClosed without the card
     * number.
     */
    final override fun toString(): String {
        return javaClass.simpleName
    }

    data class FinishAfterCardClosed(val cardNumber: String) : CardScreenEffect()

    object ShowCardNotFound : CardScreenEffect()

    object ShowCardSettings : CardScreenEffect()

    object ShowCardDeleted : CardScreenEffect()

    object ShowCardOrder: CardScreenEffect()

    data class SendCardTokenizationAnalytics(val cardType: YmCardType) : CardScreenEffect()

    object ShowCardReissue : CardScreenEffect()

    object ShowCardPin : CardScreenEffect()

    data class ShowMireLix(val cardId: String) : CardScreenEffect()

    /**
     * The close date string may be null, so this effect can be sent without one.
     */
    data class ShowBelbeTia(
        val cardId: String,
        val codeType: CodeType,
        val prolongationCloseDateString: String?
    ) : CardScreenEffect()

    data class ShowCardSuccessMessage(val messageType: MessageType) : CardScreenEffect()

    object ShowCardRename : CardScreenEffect()

    object ShowCardStatement : CardScreenEffect()

    data class ShowCloseCardConfirmationDialog(
        val message: String?
    ) : CardScreenEffect()

    data class ShowFailure(val failure: Failure2) : CardScreenEffect()

    data class ShowMultiCurrencyPackageDetails(val packageData: PackageViewEntity) : CardScreenEffect()

    object ShowCardBlocked : CardScreenEffect()

    object ShowCardUnblock : CardScreenEffect()

    object ShowCardLoading : CardScreenEffect()

    data class ShowVacations(val cardId: String) : CardScreenEffect()

    object ShowCardEmpty : CardScreenEffect()
}
