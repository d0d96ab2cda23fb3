package operations

import ru.quasano.money.model.Operation

/**
 * An operation as an item of the history entry point list.
 */
data class OperationItemModel(val operation: Operation)
