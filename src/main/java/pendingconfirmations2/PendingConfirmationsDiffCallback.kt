package pendingconfirmations2

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

/**
 * Diff of the pending-confirmations list: a row stands for one request, so rows with the same
 * request id are the same item, and its content changed when any field of the confirmation did.
 */
class PendingConfirmationsDiffCallback : DiffUtil.ItemCallback<PendingConfirmation>() {

    override fun areItemsTheSame(oldItem: PendingConfirmation, newItem: PendingConfirmation): Boolean =
        oldItem.requestId == newItem.requestId

    override fun areContentsTheSame(oldItem: PendingConfirmation, newItem: PendingConfirmation): Boolean =
        oldItem == newItem
}
