package operation.history2

import api.error.Failure
import ru.quasano.money.model.Operation

/**
 * Actions of one history load, from Idle through Loading to one of the result cases.
 */
sealed class HistoryAction {

    data class SuccessLoadData(
        val data: List<Operation>,
        val nextRecord: String?
    ) : HistoryAction()

    /**
     * Cached operations shown in place of fresh ones, together with the failure that caused the
     * fallback.
     */
    data class SuccessLoadDataFromCache(
        val dataFromCache: List<Operation>,
        val failure: Failure
    ) : HistoryAction()

    data class FailedLoadData(val failure: Failure) : HistoryAction()

    object Idle : HistoryAction() {
        /**
         * Gives the bare class name, e.g. "Idle", rather than the default object string.
         */
        override fun toString(): String = javaClass.simpleName
    }

    object Loading : HistoryAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
