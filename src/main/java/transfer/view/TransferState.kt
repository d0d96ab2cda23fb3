/*
 * Mutable holder for the transfer parameters and the operation, both nullable.
 */
package transfer.view

import ru.quasano.money.model.Operation

interface TransferState {
    var params: Map<String, String>?
    var operation: Operation?
}
