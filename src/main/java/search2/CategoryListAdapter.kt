/*
 * Turns category search results into clickable list rows under the categories group title by
 * handing SearchResultConverter a private item factory. The factory keeps the two showcase stores
 * and, for each category, builds an iconified row. ShowcaseHelper resolves the row's icon from the
 * category id, falling back to the generic other drawable. A click on the row passes that category
 * to the listener.
 */
package search2

import adapter.ClickableItem
import android.content.Context
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import io.you.money.R
import java.util.function.Consumer
import ru.quasano.money.search.SearchResult
import ru.quasano.money.utils.ShowcaseHelper
import showcase.element.ShowcaseCategory
import ui.items.IconifiedItem

/**
 * Класс [CategoryListAdapter] реализует адаптер для категорий
 *
 * @param showcaseReferenceRepository хранилище справочника витрин
 * @param showcaseRepresentationRepository хранилище представлений витрин
 * @param results результаты поиска категорий
 * @param onItemClickListener обработчик нажатия на категорию
 */
internal class CategoryListAdapter(showcaseReferenceRepository: ShowcaseDao,
                                   showcaseRepresentationRepository: LocalCategoriesStorage,
                                   results: SearchResult<ShowcaseCategory>,
                                   onItemClickListener: Consumer<ShowcaseCategory>)
    : SearchResultConverter<ShowcaseCategory>(results.items, R.string.categories_group_title,
        CategoryItemFactory(showcaseReferenceRepository, showcaseRepresentationRepository), onItemClickListener) {

    /**
     * Класс [CategoryItemFactory] реализует фабрику для айтема
     *
     * @property showcaseReferenceRepository хранилище справочника витрин
     * @property showcaseRepresentationRepository хранилище представлений витрин
     */
    private class CategoryItemFactory(
            private val showcaseReferenceRepository: ShowcaseDao,
            private val showcaseRepresentationRepository: LocalCategoriesStorage)
        : SearchResultConverter.ItemFactory<ShowcaseCategory> {
        override fun create(context: Context, searchResult: List<ShowcaseCategory>, onClickListener: Consumer<ShowcaseCategory?>): List<ClickableItem> {
            // A single builder is shared by all rows, and both text and icon are set again for
            // each category before build is called.
            val builder = IconifiedItem.IconifiedItemBuilder()
            // Capacity matches the input size because exactly one row is added per category; an
            // empty result yields an empty list.
            val items: MutableList<ClickableItem> = ArrayList(searchResult.size)
            for (item in searchResult) {
                // The icon key is the category id as a string, and the click lambda captures this
                // iteration's item, so each row reports its own category even though one consumer
                // is shared.
                items.add(builder.setText(item.title)
                        .setIconRes(ShowcaseHelper
                                .resolveIcon(showcaseReferenceRepository, showcaseRepresentationRepository,
                                        context.resources, context.packageName, item.id.toString(),
                                        R.drawable.other))
                        .build()
                        .addClickListener { onClickListener.accept(item) })
            }
            return items
        }

    }
}
