/*
 * Tells ListAdapter's DiffUtil whether two rows match, using one rule for both identity and
 * content: same item kind and equal data.
 */
package valrovel.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

internal class PaymentInstrumentItemDiffCallback : DiffUtil.ItemCallback<PaymentInstrumentItem>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: PaymentInstrumentItem, newItem: PaymentInstrumentItem): Boolean {
        val isWallets = oldItem is WalletItem && newItem is WalletItem
        if (isWallets) {
            return oldItem == newItem
        }

        val isBankCards = oldItem is BankCardItem && newItem is BankCardItem
        if (isBankCards) {
            return oldItem == newItem
        }
        // Other kinds match on type and content, so checkbox state changes are reported.
        // GroupTitleItem pairs fall through to false.
        return (oldItem is NewBankCardItem && newItem is NewBankCardItem ||
                oldItem is TextInfoItem && newItem is TextInfoItem ||
                oldItem is CheckboxConfirmationItem && newItem is CheckboxConfirmationItem) &&
                oldItem == newItem
    }

    /**
     * Identity is full equality, so an edited row counts as a different item and is reported as a
     * removal plus an insertion rather than a change. For example, a BankCardItem whose enabled
     * goes from true to false is treated this way.
     */
    override fun areItemsTheSame(oldItem: PaymentInstrumentItem, newItem: PaymentInstrumentItem): Boolean {
        return areContentsTheSame(oldItem, newItem)
    }
}
