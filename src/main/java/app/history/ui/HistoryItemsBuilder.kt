/*
 * Converts a list of operations into history rows and hands them to the adapter. Rows are grouped
 * under a title for each day. Each operation becomes either a brand row or a plain row with an
 * in-progress icon, and an optional progress row closes the list. The builder reuses one list,
 * refilled on every call, and relies on the adapter copying it on submission.
 */
package app.history.ui

import android.content.Context
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import currency.convert.toYmCurrency
import app.utils.extensions.formatSign
import app.utils.extensions.getIcon
import app.utils.extensions.getInProgressIcon
import app.utils.extensions.isIncoming
import app.utils.extensions.toTitle
import datetime.DateTime
import app.datetime.format.MoneyFormatter
import extensions.isSameDay
import ru.quasano.money.model.Operation
import ru.quasano.money.utils.OperationExtensions
import ru.quasano.money.utils.ShowcaseHelper

/**
 * @description Билдер для построения item из операций.
 */
class HistoryItemsBuilder(
    private val context: Context,
    private val currencyFormatter: MoneyFormatter,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    val adapter: HistoryAdapter
) {

    private val items: MutableList<HistoryViewItem> = mutableListOf()

    /**
     * data must not be empty, since first() throws on an empty list. A title is added whenever an
     * operation's day differs from the previous title's day, so operations of one day must be
     * adjacent to share a title.
     */
    fun buildItems(data: List<Operation>, isProgress: Boolean, callback: () -> Unit) {
        items.clear()

        // The first operation's time is moved into the device's current time zone before its day
        // title is made.
        val timeZone = DateTime.now().timeZone
        var currentDatetime = data.first().datetime.withTimeZone(timeZone)
        items.add(HistoryViewItem.TitleViewItem(currentDatetime.toTitle(context)))

        data.forEach { element ->
            // a new day starts a new title section
            if (!currentDatetime.isSameDay(element.datetime)) {
                items.add(HistoryViewItem.TitleViewItem(element.datetime.toTitle(context)))
                currentDatetime = element.datetime.withTimeZone(timeZone)
            }

            val icon = element.getIcon(
                context,
                showcaseReferenceRepository,
                showcaseRepresentationRepository
            )

            val amount = formatSign(
                currencyFormatter.formatWithCurrencyCode(
                    element.amount,
                    element.amountCurrency.toYmCurrency()
                ),
                element.direction == Operation.Direction.OUTGOING
            )

            // Operations with a pattern showcase or their own icon become brand rows; only plain
            // rows get the in-progress icon.
            val historyViewItem = when {
                patternShowcase(element) || element.hasIcon() -> {
                    HistoryViewItem.BrandViewItem(
                        element.operationId,
                        element.title,
                        icon,
                        amount,
                        element.isIncoming
                    )
                }
                else -> {
                    HistoryViewItem.ViewItem(
                        element.operationId,
                        element.title,
                        icon,
                        amount,
                        element.isIncoming,
                        getInProgressIcon(context, OperationExtensions.isIncomingInProgress(element))
                    )
                }
            }

            items.add(historyViewItem)
        }

        // The progress row goes last, after every operation row.
        if (isProgress) {
            items.add(HistoryViewItem.ProgressItem())
        }

        // The callback runs once the adapter has committed the list.
        adapter.submitList(items) { callback() }
    }

    private fun patternShowcase(element: Operation) : Boolean {
        return ShowcaseHelper.hasPatternShowcase(
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            context.resources,
            context.packageName,
            element.patternId
        )
    }
}
