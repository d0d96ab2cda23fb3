/*
 * Builds clickable rows for showcase search results under the showcases group title. The item
 * factory is constructed with the whole search result, and its init block queries the reference
 * store once per showcase to build a scid-to-category map. create then walks the list passed to
 * it, picks one of four row types per showcase and attaches a click listener. Category names are
 * read only from that prebuilt map, so create makes no category queries of its own.
 */
package search2

import adapter.ClickableItem
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.LongSparseArray
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.logging.YooLogger
import app.mapping.toShowcaseCategory
import io.you.money.R
import java.sql.SQLException
import java.util.function.Consumer
import ru.quasano.money.search.SearchResult
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.utils.ShowcaseHelper
import showcase.element.ShowcaseCategory
import ui.items.BonusItem
import ui.items.BonusLargeItem2
import ui.items.ImageRoundDetailItem
import ui.items.VectorFadeDetailLargeItem

/**
 * Класс [ShowcaseListAdapter] реализует адаптер для витрин
 *
 * @param references результаты поиска витрин
 * @param showcaseReferenceRepository хранилище справочника витрин
 * @param showcaseRepresentationRepository хранилище представлений витрин
 * @param onItemClickListener обработчик нажатия на витрину
 */
internal class ShowcaseListAdapter(references: SearchResult<ShowcaseReference>,
                                   showcaseReferenceRepository: ShowcaseDao,
                                   showcaseRepresentationRepository: LocalCategoriesStorage,
                                   onItemClickListener: Consumer<ShowcaseReference>)
    : SearchResultConverter<ShowcaseReference>(references.items, R.string.showcases_group_title,
        ShowcaseItemFactory(references, showcaseReferenceRepository, showcaseRepresentationRepository), onItemClickListener) {

    /**
     * Класс [ShowcaseItemFactory] реализует фабрику для витрин
     *
     * @param searchResult результаты поиска витрин
     * @param showcaseReferenceRepository хранилище справочника витрин
     * @param showcaseRepresentationRepository хранилище представлений витрин
     */
    private class ShowcaseItemFactory(searchResult: SearchResult<ShowcaseReference>, private val showcaseReferenceRepository: ShowcaseDao, private val showcaseRepresentationRepository: LocalCategoriesStorage)
        : SearchResultConverter.ItemFactory<ShowcaseReference> {
        /**
         * Keyed by scid; showcases whose category was missing or whose query failed have no entry,
         * and lookups for them return null.
         */
        private val categoriesByScid: LongSparseArray<ShowcaseCategory?>

        /**
         * Создаёт элемент списка для витрины
         *
         * @param context контекст
         * @param item витрина
         * @return элемент списка
         */
        private fun createItem(context: Context, item: ShowcaseReference): ClickableItem {
            var clickableItem: ClickableItem
            // The icon is resolved from the scid as a string, with the other drawable as fallback,
            // and is then loaded through AppCompatResources.
            val icon = AppCompatResources.getDrawable(context, ShowcaseHelper
                    .resolveIcon(showcaseReferenceRepository, showcaseRepresentationRepository,
                            context.resources, context.packageName, item.scid.toString(),
                            R.drawable.other))
            // Row type follows two checks. Whether the scid has a showcase entry picks the image
            // round or bonus large pair versus the vector fade or bonus pair, and whether bonus
            // points exist picks within that pair; for example, a known scid with non-empty bonus
            // points yields BonusLargeItem2.
            if (ShowcaseHelper.hasScidShowcase(showcaseReferenceRepository, showcaseRepresentationRepository,
                            context.resources, context.packageName, item.scid)) {
                // Null and empty bonus points are treated alike; both choose the non-bonus row
                // class.
                if (item.bonusPoints == null || item.bonusPoints.isEmpty()) {       // бонусы отсутствуют
                    clickableItem = ImageRoundDetailItem(item.title, findCategoryName(item, categoriesByScid), icon)
                } else
                    clickableItem = BonusLargeItem2(item.title, findCategoryName(item, categoriesByScid), icon)
            } else {
                if (item.bonusPoints == null || item.bonusPoints.isEmpty()) {       // бонусы отсутствуют
                    clickableItem = VectorFadeDetailLargeItem(item.title, findCategoryName(item, categoriesByScid), icon)
                } else
                    clickableItem = BonusItem(item.title, findCategoryName(item, categoriesByScid), icon)
            }
            return clickableItem
        }

        /**
         * Возвращает название категории витрины
         *
         * @param showcase витрина
         * @param categories категории по идентификаторам витрин
         * @return название категории или null, если категория не найдена
         */
        private fun findCategoryName(showcase: ShowcaseReference, categories: LongSparseArray<ShowcaseCategory?>): String? {
            // Returns null both when the scid has no entry and when the stored category is null.
            val category = categories[showcase.scid]
            return category?.title
        }

        /**
         * Собирает категории найденных витрин по их идентификаторам
         *
         * @param shards найденные витрины
         * @return категории по идентификаторам витрин
         */
        private fun buildCategoryMap(shards: List<ShowcaseReference>): LongSparseArray<ShowcaseCategory?> {
            // Initial capacity is the number of showcases; the map can end up smaller when
            // categories are skipped.
            val map = LongSparseArray<ShowcaseCategory?>(shards.size)
            for (shard in shards) {
                try {
                    // Each showcase costs one query; a duplicate scid is queried again, and put
                    // replaces the earlier entry for that key.
                    val showcaseCategoryEntity = showcaseReferenceRepository.getCategoryByScid(shard.scid)
                    val category = if (showcaseCategoryEntity == null) null else showcaseCategoryEntity.toShowcaseCategory()
                    // A missing category is logged and skipped, so no entry is stored and later
                    // lookups give a null category name.
                    if (category == null) {
                        YooLogger.warn("Search", "category not found for showcase: $shard")
                        continue
                    }
                    map.put(shard.scid, category)
                } catch (e: SQLException) {
                    // The SQLException is logged and swallowed, so one failing query leaves that
                    // showcase without a category while the loop continues with the rest.
                    YooLogger.error("Search", "Cannot query for category", e)
                }
            }
            return map
        }

        /**
         * Rows are built from the list passed here, while categories were mapped from the
         * constructor's search result; a showcase absent from that result gets a null category
         * name.
         */
        override fun create(context: Context, searchResult: List<ShowcaseReference>, listener: Consumer<ShowcaseReference?>): List<ClickableItem> {
            val items: MutableList<ClickableItem> = ArrayList(searchResult.size)
            for (item in searchResult) {
                val clickableItem = createItem(context, item)
                // The lambda captures this iteration's showcase, so each row reports its own
                // showcase to the shared listener.
                clickableItem.addClickListener { listener.accept(item) }
                items.add(clickableItem)
            }
            return items
        }

        /**
         * The map is filled when the factory is constructed, so all category queries run up front,
         * once, before any call to create.
         */
        init {
            categoriesByScid = buildCategoryMap(searchResult.items)
        }
    }
}
