/*
 * Defines the closed set of one-shot effects an informer screen can request: dismiss and
 * navigation signals, opening a URL or an authentication or identification flow, and showing an
 * error or dialogs. Because the class is sealed, a when over it can be exhaustive.
 */
package informer.action

import api.error.Failure2
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

sealed class InformerEffect {
    /**
     * Stateless effects are singleton objects, and toString is overridden so it gives only the
     * simple class name instead of the default name plus hash code.
     */
    object Dismiss : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    data class OpenUrl(val url: String) : InformerEffect()
    data class OpenOperationAuthentication(val pendingConfirmation: PendingConfirmation) : InformerEffect()

    data class OpenFullIdentification(val url: String, val params: Map<String, String>) : InformerEffect()

    object Cancel : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    object Retry : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    object Refresh : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    object Back : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    object Done : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    object Hide : InformerEffect() {
        override fun toString() = this::class.java.simpleName
    }

    data class ShowError(val failure: Failure2) : InformerEffect()

    data class ShowOTPPushCodeDialog(val pushMessage: String, val confirmationCode: String) : InformerEffect()
    data class ShowSupportPopupDialog(val informer: InformerModel) : InformerEffect()
    data class ShowWalletBlockedDialog(val informer: InformerModel) : InformerEffect()
    /**
     * Carries the whole list, whereas the dialog effects above each wrap a single informer.
     */
    data class ShowAllInformers(val informerList: List<InformerModel>) : InformerEffect()
}
