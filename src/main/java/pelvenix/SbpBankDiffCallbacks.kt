/*
 * Tells DiffUtil how to compare bank list rows: banks match on bank id and headers on title, and
 * content is compared with plain equality.
 */
package pelvenix

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.transfers.pelvenix.item.BankItem
import ru.quasano.money.transfers.pelvenix.item.HeaderItem
import ru.quasano.money.transfers.pelvenix.item.SbpBankItem

internal val sbpBankItemDiffCallback = object : DiffUtil.ItemCallback<SbpBankItem>() {

    override fun areItemsTheSame(oldItem: SbpBankItem, newItem: SbpBankItem): Boolean {
        return when {
            oldItem is BankItem && newItem is BankItem -> {
                // A bank whose other fields change keeps its row and is reported as changed
                // content instead of being removed and reinserted.
                oldItem.sbpBankViewEntity.bankId == newItem.sbpBankViewEntity.bankId
            }
            oldItem is HeaderItem && newItem is HeaderItem -> {
                // Headers have no id, so a renamed header counts as a removal plus an insertion.
                oldItem.title == newItem.title
            }
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: SbpBankItem, newItem: SbpBankItem): Boolean {
        // Any difference in equals, such as a change in selection, rebinds the row.
        return oldItem == newItem
    }

}
