/*
 * Declares the closed set of actions the informer feature passes around: results of loading one or
 * several informers, requests to open a screen tied to an informer, and parameterless navigation
 * signals such as closing, retrying, refreshing, going back and dismissing. Most cases are data
 * classes holding an InformerModel, its Type, or values a target screen needs, so their equality
 * and hashing come from those fields. The parameterless cases are singleton objects whose toString
 * returns their simple class name. Because the class is sealed, a when expression over an
 * InformerAction can cover every case without an else branch.
 */
package informer.action

import api.error.Failure2
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

sealed class InformerAction {
    internal data class LoadMultiContentSuccess(val informerList: List<InformerModel>) : InformerAction()
    internal data class LoadSingleContentSuccess(val informer: InformerModel) : InformerAction()
    internal data class SelectedWalletBlockedInformer(val informer: InformerModel) : InformerAction()

    internal data class OpenFullIdentification(val url: String,
                                               val params: Map<String, String>,
                                               val type: InformerModel.Type) : InformerAction()
    internal data class OpenOperationAuthentication(val pendingConfirmation: PendingConfirmation,
                                                    val type: InformerModel.Type) : InformerAction()
    internal data class OpenOperationsAuthentication(val informer: InformerModel) : InformerAction()
    internal data class OpenPeriodicIdentification(val type: InformerModel.Type) : InformerAction()
    internal data class OpenZaltaFenPersonalDataScreen(val type: InformerModel.Type) : InformerAction()
    internal data class OpenUncompletedOperations(val type: InformerModel.Type) : InformerAction()
    internal data class OpenWalletBlocked(val informer: InformerModel) : InformerAction()
    internal data class OpenOTPPushCode(val pushMessage: String,
                                        val confirmationCode: String,
                                        val type: InformerModel.Type) : InformerAction()
    internal data class OpenSupportDialog(val hint: InformerModel) : InformerAction()
    internal data class OpenSupportChat(val type: InformerModel.Type) : InformerAction()
    internal data class OpenPrepaid(val url: String) : InformerAction()
    internal data class OpenMiteRo(val type: InformerModel.Type) : InformerAction()
    /**
     * Unlike the other cases, equality, hashing and toString are written by hand here, and url
     * starts as null with only this class able to assign it.
     */
    internal class OpenTechnicalNoticeFromSupport protected constructor() : InformerAction() {
        var url: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An object of any other type, even another InformerAction, is never equal to this
            // one.
            if (other !is OpenTechnicalNoticeFromSupport) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashing requires url to be set: while it is still null, the !! throws a
            // NullPointerException.
            return url!!.hashCode()
        }

        override fun toString(): String {
            return "OpenTechnicalNoticeFromSupport(url=$url)"
        }
    }

    internal object Close : InformerAction() {
        /**
         * this::class.java.simpleName resolves to "Close", the same way the other objects print
         * their own names.
         */
        override fun toString() = this::class.java.simpleName
    }

    internal object Retry : InformerAction() {
        override fun toString(): String = this::class.java.simpleName
    }

    internal data class SelectInformerByModel(val model: InformerModel) : InformerAction()
    internal data class OpenInformerError(val failure: Failure2) : InformerAction()

    internal object Refresh : InformerAction() {
        override fun toString(): String = this::class.java.simpleName
    }

    internal object Back : InformerAction() {
        override fun toString(): String = this::class.java.simpleName
    }

    internal object Dismiss : InformerAction() {
        override fun toString(): String = this::class.java.simpleName
    }
}
