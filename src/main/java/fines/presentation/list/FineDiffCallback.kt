/*
 * Compares old and new FineWrapper lists for DiffUtil. Items count as the same when their runtime
 * classes match, and their contents match when they are equal by ==. So a changed wrapper of the
 * same class is reported as a content change.
 */
package fines.presentation.list

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.sdk.fines.presentation.fineslist.money.FineWrapper

class FineDiffCallback(
    oldList: List<FineWrapper>,
    newList: List<FineWrapper>
) : DiffUtil.Callback() {
    private val oldWrappers = oldList
    private val newWrappers = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldWrappers[oldItemPosition]::class == newWrappers[newItemPosition]::class

    override fun getOldListSize() = oldWrappers.size

    override fun getNewListSize() = newWrappers.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldWrappers[oldItemPosition] == newWrappers[newItemPosition]
}
