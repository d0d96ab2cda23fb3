/*
 * Binds one category row: it shows a checked icon only when the item is checked, shows a title
 * built from the item's name and article count, and forwards taps to the supplied callback.
 */
package app.searchfilter.adapter

import androidx.appcompat.content.res.AppCompatResources
import app.resources.ids.StringRes2
import app.shopping.categories.ListItem
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class CategoryItemViewHolder(
    val view: ItemIconView,
    private val onItemClick: (ListItem.CategoryItem) -> Unit
) : SearchFilterViewHolder<ListItem.CategoryItem>(view) {

    fun bind(item: ListItem.CategoryItem) {
        with(view) {
            setIcon(
                if (item.isChecked) {
                    AppCompatResources.getDrawable(context, DrawableRes2.checkedIcon)
                } else null
            )
            // The format string receives the title first and the article count second.
            setTitle(resources.getString(StringRes2.categoryTitleWithCount, item.title, item.articlesCount))
            // The listener is replaced on every bind, so it always captures the item the recycled
            // view currently shows.
            setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
