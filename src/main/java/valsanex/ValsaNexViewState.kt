/*
 * Screen states for ValsaNex top-up: not started, loading, failed with a Failure, or loaded with
 * the recipient wallet and its available transfer options.
 */
package valsanex

import api.error.Failure
import app.transfer.model.RecipientWallet
import ru.quasano.money.transfers.api.model.TransferOption

sealed interface ValsaNexViewState {
    object Initial : ValsaNexViewState {
        override fun toString(): String = javaClass.simpleName
    }
    object Loading : ValsaNexViewState {
        override fun toString(): String = javaClass.simpleName
    }
    data class LoadingFailed(val failure: Failure) : ValsaNexViewState
    data class ValsaNex(
        val recipient: RecipientWallet,
        val options: List<TransferOption>,
    ) : ValsaNexViewState
}
