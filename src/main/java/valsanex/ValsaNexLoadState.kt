/*
 * Actions for the ValsaNex top-up screen: an idle placeholder, a load failure carrying its
 * Failure, a successful load with the recipient wallet and transfer options, and the user's choice
 * of one option.
 */
package valsanex

import api.error.Failure
import app.transfer.model.RecipientWallet
import ru.quasano.money.transfers.api.model.TransferOption

sealed interface ValsaNexAction {
    object Idle : ValsaNexAction {
        /**
         * simpleName yields "Idle", so logs show the action name instead of an object hash.
         */
        override fun toString(): String = javaClass.simpleName
    }
    data class LoadFailed(val failure: Failure) : ValsaNexAction {
        override fun toString(): String = "FailLoadValsaNex(" + "failure=$failure" + ")"
    }
    data class LoadSucceeded(
        val recipient: RecipientWallet,
        val options: List<TransferOption>,
    ) : ValsaNexAction
    data class SelectTopUpOption(val topUpOption: TransferOption) : ValsaNexAction
}
