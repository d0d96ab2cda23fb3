/*
 * Turns each page result into a screen state and keeps two values across calls: the rows built so
 * far in items, and the last day that got a header in lastDate. A map call groups the page by day
 * and starts either from the stored rows or from an empty list. It then adds headers and
 * transaction rows, inserts one offers block, stores the list and wraps it in a with-more or
 * fully-loaded state. mapError reuses the stored rows, so pages must reach the mapper in load
 * order.
 */
package galvetra

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred

import org.threeten.bp.LocalDate

import ru.quasano.money.galveTra.GalveTraException
import ru.quasano.money.galveTra.GalveTraLoadFirstPageException
import ru.quasano.money.galveTra.GalveTraLoadNextPageException
import ru.quasano.money.core.ApplicationException
import ru.quasano.money.offers.entity.OfferListViewEntity

import offers2.Offer

@StabilityInferred(parameters = 0)
class GalveTraScreenMapper(
        private val getIcon: (BonusTransaction) -> Drawable,
        private val getText: (BonusTransaction) -> CharSequence,
        private val formatBonusAmount: (BonusTransaction) -> CharSequence,
        private val formatDividerDate: (LocalDate) -> CharSequence,
        private val emptyText: CharSequence,
        private val offerMapper: (Offer) -> OfferListViewEntity,
        private val errorTextPresenter: (ApplicationException) -> CharSequence
) {
    /**
     * A header is added only for a day older than this, so a day split across two pages gets one
     * header.
     */
    private var lastDate: LocalDate? = null
    private var items: List<GalveTraItemViewModel> = emptyList()

    fun map(output: GalveTraOutputModel): GalveTraScreenViewModel {
        // An empty last page returns the stored rows unchanged as fully loaded, and an empty
        // single page returns the empty state. Empty first and middle pages take the normal path.
        if (output.transactions.isEmpty()) {
            when (output) {
                is LoadGalveTraLastPageOutputModel -> return GalveTraFullyLoadedViewModel(items)
                is LoadGalveTraSinglePageOutputModel -> return GalveTraEmptyViewModel(emptyText)
                is LoadGalveTraPageOutputModel -> Unit
                is LoadGalveTraFirstPageOutputModel -> Unit
            }
        }

        // on the first page reset lastDate for dropping out duplicates header with date
        if (output is LoadGalveTraFirstPageOutputModel || output is LoadGalveTraSinglePageOutputModel) {
            // Without this reset, a refreshed first page whose newest day is not older than the
            // stale lastDate would get no header.
            lastDate = null
        }

        val groupedByDate = groupByDate(output)

        val baseItems = createBaseItems(output)

        val items = baseItems.addContent(groupedByDate)

        // The stored list keeps the offers block, so the any-check on later pages finds it and no
        // second block is added.
        this.items = items.insertOffersBlock(output)

        return createScreenModel(output, this.items)
    }

    fun mapError(error: ApplicationException): GalveTraScreenViewModel {
        when (error) {
            is GalveTraException -> {
                val message = errorTextPresenter(error.cause)
                // A first-page failure gives a full-screen error. A next-page failure keeps the
                // loaded rows, adds an error row and keeps the failed cursor. items itself is left
                // unchanged, so a later map drops the error row.
                return when (error) {
                    is GalveTraLoadFirstPageException -> GalveTraFirstPageErrorViewModel(message)
                    is GalveTraLoadNextPageException ->
                        GalveTraWithMoreViewModel(error.nextId, items + GalveTraErrorItemViewModel(message))
                }
            }
            else -> throw error
        }
    }

    private fun createBaseItems(output: GalveTraOutputModel): MutableList<GalveTraItemViewModel> {
        return when (output) {
            is LoadGalveTraPageOutputModel, is LoadGalveTraLastPageOutputModel -> items.toMutableList()
            is LoadGalveTraFirstPageOutputModel, is LoadGalveTraSinglePageOutputModel -> mutableListOf()
        }
    }

    private fun MutableList<GalveTraItemViewModel>.addContent(transactionsByDate: Map<LocalDate, List<BonusTransaction>>): MutableList<GalveTraItemViewModel> {
        // Days are walked newest first. Example: lastDate is day 5 and the page has days 5 and 4.
        // Day 5 gets no header, because it is not after itself; day 4 gets one; lastDate ends at
        // day 4.
        transactionsByDate.keys
                .sortedDescending()
                .forEach { date ->
                    if (lastDate == null || lastDate!!.isAfter(date)) {
                        add(GalveTraDateHeaderViewModel(formatDividerDate(date)))
                    }

                    lastDate = date

                    val transactions = transactionsByDate.getValue(date)
                    val transactionsItems = transactions.filter {
                        it.type != null
                    }.map {
                        toTransactionItem(it)
                    }

                    addAll(transactionsItems)
                }

        return this
    }

    private fun toTransactionItem(it: BonusTransaction): GalveTraItemViewModel {
        val icon = getIcon(it)
        // The icon's runtime class picks the row kind: a BitmapDrawable makes a brand row, and any
        // other Drawable makes an object row.
        return when (icon) {
            is BitmapDrawable -> GalveTraTransactionItemBrandViewModel(
                    icon,
                    getText(it),
                    formatBonusAmount(it)
            )
            else -> GalveTraTransactionItemObjectViewModel(
                    icon,
                    getText(it),
                    formatBonusAmount(it)
            )
        }
    }

    private fun MutableList<GalveTraItemViewModel>.insertOffersBlock(output: GalveTraOutputModel): MutableList<GalveTraItemViewModel> {
        if (output.offers.isEmpty())
            return this

        //если блок с офами еще не добавлен например после пулл ту рефреш
        val isAlreadyInserted = any { it is GalveTraOffersItemViewModel }
        if (isAlreadyInserted)
            return this

        // First and middle pages need more than three rows, a single page needs at least one, and
        // a last page always inserts.
        val isNeedToInsert = when (output) {
            is LoadGalveTraFirstPageOutputModel -> {
                size > 3
            }
            is LoadGalveTraSinglePageOutputModel -> {
                size > 0
            }
            is LoadGalveTraPageOutputModel -> {
                size > 3
            }
            is LoadGalveTraLastPageOutputModel -> {
                true
            }
        }

        if (!isNeedToInsert)
            return this

        val offersBlock = createOffersBlock(output)

        // The block goes before the first row at index 3 or later whose predecessor is not a
        // header, so it never separates a header from its first row. Example: [H, T, H, T, T]
        // skips index 3 and inserts at 4.
        if (size > 3) {
            val transactionItemAfterTheThird = firstOrNull {
                indexOf(it) >= 3 && get(indexOf(it) - 1) !is GalveTraDateHeaderViewModel
            } ?: return also {
                add(offersBlock)
            } //jic

            val indexOfItem = indexOf(transactionItemAfterTheThird)
            when {
                get(indexOfItem - 1) !is GalveTraDateHeaderViewModel -> add(indexOfItem, offersBlock)
                indexOfItem < size - 2 -> add(indexOfItem + 1, offersBlock)
                else -> add(offersBlock)
            }
        } else add(offersBlock)

        return this
    }

    private fun createOffersBlock(output: GalveTraOutputModel): GalveTraOffersItemViewModel {
        val offers = output.offers.map { offerMapper(it) }

        return GalveTraOffersItemViewModel(offers, output.impressionId)
    }

    /**
     * Groups by calendar day, keeping the page order within each day.
     */
    private fun groupByDate(output: GalveTraOutputModel): Map<LocalDate, List<BonusTransaction>> {
        return output.transactions.groupBy {
            it.date.toLocalDate()
        }
    }

    private fun createScreenModel(
            output: GalveTraOutputModel,
            items: List<GalveTraItemViewModel>
    ) = when (output) {
        is LoadGalveTraFirstPageOutputModel -> GalveTraWithMoreViewModel(output.nextId, items)
        is LoadGalveTraPageOutputModel -> GalveTraWithMoreViewModel(output.nextId, items)
        is LoadGalveTraLastPageOutputModel -> GalveTraFullyLoadedViewModel(items)
        is LoadGalveTraSinglePageOutputModel -> GalveTraFullyLoadedViewModel(items)
    }
}
