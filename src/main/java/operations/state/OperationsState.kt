/*
 * Defines the actions of the unaccepted-transfers flow as a sealed hierarchy: singleton objects
 * for actions without data, and data classes carrying loaded operations.
 */
package operations.state

import ru.quasano.money.model.Operation

/**
 * Actions of Operation List Screen.
 */
sealed class UnacceptedTransfersAction {

    object Initial : UnacceptedTransfersAction() {
        /**
         * Overrides toString so that logs show just the simple class name instead of the default
         * object identity string.
         */
        override fun toString(): String {
            return Initial::class.java.simpleName
        }
    }

    data class SuccessLoadDataFromCache(val dataFromCache: List<Operation>) : UnacceptedTransfersAction()

    data class SuccessLoadData(val data: List<Operation>,
                               val nextRecord: String?) : UnacceptedTransfersAction()

    object Empty : UnacceptedTransfersAction() {
        override fun toString(): String {
            return Empty::class.java.simpleName
        }
    }

    object Unknown : UnacceptedTransfersAction() {
        override fun toString(): String {
            return Unknown::class.java.simpleName
        }
    }

}
