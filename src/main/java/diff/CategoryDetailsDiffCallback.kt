package diff

import androidx.recyclerview.widget.DiffUtil
import pfm.spending.viewentities.CategoryDetailsViewEntity

/**
 * Rows of the category details list stand for the same row when their view types match and, for
 * the rows that repeat, their keys match too: the chart by its model id (the shimmer chart and the
 * loaded one differ in id), a day row by its date, an operation by its id. The single rows
 * (spending, budget, header, shimmers, progress) are the same row whenever the type is. Content is
 * the same when the entities are equal.
 */
class CategoryDetailsDiffCallback : DiffUtil.ItemCallback<CategoryDetailsViewEntity>() {

    override fun areItemsTheSame(oldItem: CategoryDetailsViewEntity, newItem: CategoryDetailsViewEntity): Boolean {
        if (oldItem.viewType != newItem.viewType) return false
        return when {
            oldItem is CategoryDetailsViewEntity.GraphicDataViewEntity &&
                newItem is CategoryDetailsViewEntity.GraphicDataViewEntity ->
                oldItem.graphicModel.id == newItem.graphicModel.id
            oldItem is CategoryDetailsViewEntity.GraphicShimmerViewEntity &&
                newItem is CategoryDetailsViewEntity.GraphicShimmerViewEntity ->
                oldItem.graphicModel.id == newItem.graphicModel.id
            oldItem is CategoryDetailsViewEntity.OperationDayDateViewEntity &&
                newItem is CategoryDetailsViewEntity.OperationDayDateViewEntity ->
                oldItem.dateValue == newItem.dateValue
            oldItem is CategoryDetailsViewEntity.OperationBrandViewEntity &&
                newItem is CategoryDetailsViewEntity.OperationBrandViewEntity ->
                oldItem.operationListViewEntity.id == newItem.operationListViewEntity.id
            oldItem is CategoryDetailsViewEntity.OperationObjectViewEntity &&
                newItem is CategoryDetailsViewEntity.OperationObjectViewEntity ->
                oldItem.operationListViewEntity.id == newItem.operationListViewEntity.id
            else -> true
        }
    }

    override fun areContentsTheSame(oldItem: CategoryDetailsViewEntity, newItem: CategoryDetailsViewEntity): Boolean =
        oldItem == newItem
}
