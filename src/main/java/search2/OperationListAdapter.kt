/*
 * Turns a list of operations into clickable rows under the favorites title via
 * SearchResultConverter. The item factory extends OperationCategoryMap, built from the same
 * operations and the two showcase stores, which supplies the categories used to look up each row's
 * subtitle. For every operation it takes the drawable from ShowcaseHelper and chooses between a
 * round image row and a vector fade row.
 */
package search2

import adapter.ClickableItem
import android.content.Context
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import io.you.money.R
import java.util.function.Consumer
import ru.quasano.money.model.Operation
import ru.quasano.money.utils.ShowcaseHelper
import ui.items.ImageRoundDetailItem
import ui.items.VectorFadeDetailValueItem

/**
 * Класс [OperationListAdapter] реализует адаптер для операций
 *
 * @param showcaseReferenceRepository хранилище справочника витрин
 * @param showcaseRepresentationRepository хранилище представлений витрин
 * @param operations операции
 * @param onItemClickListener обработчик нажатия на операцию
 */
internal class OperationListAdapter(showcaseReferenceRepository: ShowcaseDao,
                                    showcaseRepresentationRepository: LocalCategoriesStorage,
                                    operations: List<Operation>,
                                    onItemClickListener: Consumer<Operation>)
    : SearchResultConverter<Operation>(operations, R.string.favorites,
        OperationItemFactory(showcaseReferenceRepository, showcaseRepresentationRepository, operations), onItemClickListener) {

    /**
     * Класс [OperationItemFactory] реализует фабрику для операции
     *
     * @param showcaseReferenceRepository хранилище справочника витрин
     * @param showcaseRepresentationRepository хранилище представлений витрин
     * @param operations операции
     */
    private class OperationItemFactory(
            private val showcaseReferenceRepository: ShowcaseDao,
            private val showcaseRepresentationRepository: LocalCategoriesStorage,
            operations: List<Operation>)
        : OperationCategoryMap(showcaseReferenceRepository, showcaseRepresentationRepository, operations, null) {
        override fun create(context: Context, searchResult: List<Operation>, onClickListener: Consumer<Operation?>): List<ClickableItem> {
            val items: MutableList<ClickableItem> = ArrayList(searchResult.size)
            for (operation in searchResult) {
                // The drawable is fetched before the row type is decided and is passed to
                // whichever row class is chosen.
                val drawable = ShowcaseHelper.getOperationDrawable(context, showcaseReferenceRepository, showcaseRepresentationRepository, operation)
                // findCategoryName and categories are inherited from OperationCategoryMap; the
                // resulting name becomes the row's second text argument and may be whatever that
                // lookup returns for an unmatched operation.
                val categoryName = findCategoryName(operation, categories)
                // A round image row is used when the operation's pattern id has a showcase entry
                // or the operation carries its own icon; an operation with neither gets a vector
                // fade row.
                val item: ClickableItem = if (ShowcaseHelper.hasPatternShowcase(showcaseReferenceRepository, showcaseRepresentationRepository,
                            context.resources, context.packageName, operation.patternId)
                        || operation.hasIcon())
                    ImageRoundDetailItem(operation.title, categoryName, drawable)
                else
                    VectorFadeDetailValueItem(operation.title, categoryName, drawable)
                // Each click lambda captures its own operation, so a click reports that row's
                // operation although all rows share one consumer.
                items.add(item.addClickListener { onClickListener.accept(operation) })
            }
            return items
        }

    }
}
