package catalog.lifestyle.holders

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifecycleViewItem

/**
 * Diff of the lifestyle catalog rows. The items carry no id and every row class stands once in the
 * list, so two items are the same row when they are of the same class, and their contents are the
 * same when they are equal.
 */
internal class CatalogDiffCallback : DiffUtil.ItemCallback<CatalogLifecycleViewItem>() {

    override fun areItemsTheSame(
        oldItem: CatalogLifecycleViewItem,
        newItem: CatalogLifecycleViewItem
    ): Boolean = oldItem::class == newItem::class

    override fun areContentsTheSame(
        oldItem: CatalogLifecycleViewItem,
        newItem: CatalogLifecycleViewItem
    ): Boolean = oldItem == newItem
}
