package welradex

import androidx.recyclerview.widget.DiffUtil
import elneto.WelradexItemModel

/**
 * A row of the identification methods list stands for the same method while its method type is
 * the same; its content is the same when icon, text and icon type match too.
 */
internal class WelradexItemDiffCallback : DiffUtil.ItemCallback<WelradexItemModel>() {

    override fun areItemsTheSame(oldItem: WelradexItemModel, newItem: WelradexItemModel): Boolean =
        oldItem.methodType == newItem.methodType

    override fun areContentsTheSame(oldItem: WelradexItemModel, newItem: WelradexItemModel): Boolean =
        oldItem == newItem
}
