package operations.state

import ru.quasano.money.model.Operation

/**
 * States of Operation List Screen.
 */
sealed class OperationsState {

    /**
     * toString is overridden so logs show the bare class name; a plain object would otherwise
     * print its name with an identity hash.
     */
    object Initial : OperationsState() {
        override fun toString(): String {
            return Initial::class.java.simpleName
        }
    }

    /**
     * Holds cached operations, shown before fresh data arrives.
     */
    data class SuccessLoadDataFromCache(val dataFromCache: List<Operation>) : OperationsState()

    /**
     * A null nextRecord means there is no further page to request.
     */
    data class SuccessLoadData(val data: List<Operation>,
                               val nextRecord: String?) : OperationsState()

    object Empty : OperationsState() {
        override fun toString(): String {
            return Empty::class.java.simpleName
        }
    }

    object Unknown : OperationsState() {
        override fun toString(): String {
            return Unknown::class.java.simpleName
        }
    }

}
