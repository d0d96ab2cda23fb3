package informer.action

import api.error.Failure2
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

/**
 * Closed set of actions, so a `when` over it is exhaustive and a new subclass fails compilation at
 * every unhandled site.
 */
sealed class InformerAction2 {
    object Dismiss : InformerAction2() {
        /**
         * Objects have no generated toString, so the class name is returned to keep logs and test
         * output readable, matching data class subclasses.
         */
        override fun toString() = this::class.java.simpleName
    }

    data class OpenUrl(val url: String) : InformerAction2()
    data class OpenOperationAuthentication(val pendingConfirmation: PendingConfirmation) : InformerAction2()

    /**
     * Params are carried separately from the url; nothing here merges them into it.
     */
    data class OpenFullIdentification(val url: String, val params: Map<String, String>) : InformerAction2()

    object Cancel : InformerAction2() {
        override fun toString() = this::class.java.simpleName
    }

    object Retry : InformerAction2() {
        override fun toString() = this::class.java.simpleName
    }

    object Refresh : InformerAction2() {
        override fun toString() = this::class.java.simpleName
    }

    object Back : InformerAction2() {
        override fun toString() = this::class.java.simpleName
    }

    object Done : InformerAction2() {
        override fun toString() = this::class.java.simpleName
    }

    object Hide : InformerAction2() {
        override fun toString() = this::class.java.simpleName
    }

    data class ShowError(val failure: Failure2) : InformerAction2()

    /**
     * Both strings are passed through unchanged; neither is checked for emptiness here.
     */
    data class ShowOTPPushCodeDialog(val pushMessage: String, val confirmationCode: String) : InformerAction2()
    data class ShowSupportPopupDialog(val informer: InformerModel) : InformerAction2()
    data class ShowWalletBlockedDialog(val informer: InformerModel) : InformerAction2()
    data class ShowAllInformers(val informerList: List<InformerModel>) : InformerAction2()
}
