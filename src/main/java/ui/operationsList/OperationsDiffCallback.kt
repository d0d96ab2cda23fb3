package ui.operationsList

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.model.Operation

/**
 * Rows are matched by operation id; a matched row is rebound when any field of its operation
 * changed, since Operation equality compares every field.
 */
internal class OperationsDiffCallback : DiffUtil.ItemCallback<Operation>() {

    override fun areItemsTheSame(oldItem: Operation, newItem: Operation): Boolean {
        return oldItem.operationId == newItem.operationId
    }

    override fun areContentsTheSame(oldItem: Operation, newItem: Operation): Boolean {
        return oldItem == newItem
    }
}
