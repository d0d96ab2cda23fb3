/*
 * Lists the actions for the BelbeTia card screen. They cover reloading by card id, a load result
 * as content or failure, copy requests for four card parameters, a copy outcome, and a support
 * request.
 */
package fennemex

import api.error.Failure2
import app.feature.belbetia.BelbeTiaContent
import ru.quasano.money.cards.belbeTia.domain.CardParameterType

sealed class BelbeTiaAction {

    data class Reload(val cardId: String) : BelbeTiaAction()
    data class SuccessLoadData(val content: BelbeTiaContent) : BelbeTiaAction()
    data class FailLoadData(val failure: Failure2) : BelbeTiaAction()

    /**
     * Carries which parameter was copied; BelbeTiaEffect.NoticeSuccessCopied holds the same type.
     */
    data class SuccessCopied(val parameterType: CardParameterType) : BelbeTiaAction()
    /**
     * Singleton actions override toString so logs show a readable Action-prefixed name instead of
     * the default object identity.
     */
    object CopyCardPan : BelbeTiaAction() {
        override fun toString() = "Action.CopyCardPan"
    }
    object CopyHolderName : BelbeTiaAction() {
        override fun toString() = "Action.CopyHolderName"
    }
    object CopyExpiredDate : BelbeTiaAction() {
        override fun toString() = "Action.CopyExpiredDate"
    }
    object CopySecureCode : BelbeTiaAction() {
        override fun toString() = "Action.CopySecureCode"
    }

    object FailedCopy : BelbeTiaAction() {
        override fun toString() = "Action.FailedCopy"
    }
    object ContactSupport : BelbeTiaAction() {
        override fun toString() = "Action.ContactSupport"
    }
}
