/*
 * Binds a list of article-type descriptions to rows. ArticleInfoTypeDiffCallback works out which
 * items changed, onCreateViewHolder inflates one row layout per holder, and onBindViewHolder
 * copies each item's title and description into that row.
 */
package articletype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.resources.ids.FilterLayoutIds
import ru.quasano.money.shopping.articleInfoType.presentation.adapter.ArticleInfoTypeHolder

/**
 * Адаптер для отображения списка с информацией по типам платежа
 *
 */
internal class ArticleInfoTypeAdapter : ListAdapter<ArticleInfoTypeItem, ArticleInfoTypeHolder>(
    ArticleInfoTypeDiffCallback()
) {

    override fun onBindViewHolder(holder: ArticleInfoTypeHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is ArticleInfoTypeItem.DescriptionItem -> {
                holder.title.text = item.title
                holder.subTitle.text = item.description
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleInfoTypeHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are resolved.
        val view = LayoutInflater.from(parent.context)
            .inflate(FilterLayoutIds.articleInfoTypeItem, parent, false)
        return ArticleInfoTypeHolder(view).apply {
            // Padding is cleared once at creation rather than on bind, so every reused holder
            // keeps it.
            title.setPadding(0, 0, 0, 0)
        }
    }

}
