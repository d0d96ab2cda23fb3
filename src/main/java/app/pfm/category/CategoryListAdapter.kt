/*
 * Shows CategoryListItem rows either as informer banners or as clickable category views, diffed by
 * CategoryDiffCallback. getItemViewType turns each item's type enum into its ordinal.
 * onCreateViewHolder turns that ordinal back into the enum to build the matching holder, and
 * onBindViewHolder fills it in. The round trip only works while both calls see the same enum
 * order.
 */
package app.pfm.category

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import ru.quasano.money.pfm.categoryDetails.changeCategory.domain.OperationCategoryListViewEntityType
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.widget.informer.InformerDefaultView
import categories.CategoryListItem
import widget.CategoryView

/**
 * Адаптер списка категорий операций
 */

internal class CategoryListAdapter(
    private val onItemClick: (CategoryListItem.StyledCategory) -> Unit
) : ListAdapter<CategoryListItem, CategoryListAdapter.BaseCategoryViewHolder>(CategoryDiffCallback()) {

    override fun onBindViewHolder(holder: BaseCategoryViewHolder, position: Int) {
        val item = getItem(position)
        // Holder and item must agree in kind; any other pairing binds nothing.
        when {
            holder is InformerViewHolder && item is CategoryListItem.Informer -> {
                holder.informerView.setMessage(item.message)
            }
            holder is CategoryViewHolder && item is CategoryListItem.StyledCategory -> {
                // The listener is replaced on each bind, so a recycled view reports the item now
                // at this position rather than an earlier one.
                holder.view.setOnClickListener { onItemClick(item) }
                holder.view.setViewEntity(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryViewHolder {
        val context = parent.context
        val paddingStartEnd = context.resources.getDimensionPixelSize(e.K)
        // viewType is the ordinal produced by getItemViewType, so indexing values() recovers the
        // same enum constant.
        val entityType = OperationCategoryListViewEntityType.values()[viewType]
        return when (entityType) {
            OperationCategoryListViewEntityType.INFORMER -> {
                val informerView = InformerDefaultView(context)
                InformerViewHolder(informerView).apply {
                    // The informer fills the width minus equal start and end margins, and its
                    // height wraps its content.
                    this.informerView.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { layoutParams ->
                        layoutParams.setMargins(paddingStartEnd, 0, paddingStartEnd, 0)
                    }
                }
            }
            OperationCategoryListViewEntityType.CATEGORY -> CategoryViewHolder(CategoryView(context))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * Common base lets one adapter hold both holder kinds. The view stays private here, and each
     * subclass exposes its own typed view.
     */
    internal abstract class BaseCategoryViewHolder(private val view: View) : RecyclerView.ViewHolder(view)

    internal class InformerViewHolder(
        val informerView: InformerDefaultView
    ) : BaseCategoryViewHolder(informerView)

    internal class CategoryViewHolder(val view: CategoryView) : BaseCategoryViewHolder(view), ItemViewHolder.ViewItemMarker
}
