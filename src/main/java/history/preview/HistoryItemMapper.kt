/*
 * Turns operation models into history rows and hands them to the adapter. Each operation gets an
 * icon and a signed, currency-formatted amount. It becomes a brand row when its pattern has a
 * showcase or it has an icon, and a plain row with an in-progress badge otherwise. Each call
 * replaces the whole list, so an empty input clears all rows.
 */
package history.preview

import android.content.Context
import currency.convert.toYmCurrency
import app.datetime.format.MoneyFormatter
import operations.OperationItemModel
import app.utils.extensions.formatSign
import app.utils.extensions.getIcon
import app.utils.extensions.getInProgressIcon
import app.utils.extensions.isIncoming
import ru.quasano.money.model.Operation
import ru.quasano.money.utils.OperationExtensions
import ru.quasano.money.utils.ShowcaseHelper
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao

class HistoryItemMapper(
    private val context: Context,
    private val currencyFormatter: MoneyFormatter,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    val adapter: HistoryEntryAdapter
) {

    fun submitOperations(data: List<OperationItemModel>) {
        // Mapping runs on the calling thread, and each operation goes through the icon and
        // showcase lookups with both stores.
        val convertedData = data.map { model ->
            val opr = model.operation
            val brandImage = opr.getIcon(context, showcaseReferenceRepository, showcaseRepresentationRepository)

            // The sign comes from direction, and only OUTGOING counts as outgoing. The colour
            // later comes from isIncoming, so the two flags are read from different fields.
            val value = formatSign(
                value = currencyFormatter.formatWithCurrencyCode(opr.amount, opr.amountCurrency.toYmCurrency()),
                outgoing = if (opr.direction == Operation.Direction.OUTGOING) true else false
            )

            // Operations with a pattern showcase or a brand are shown without a badge
            if (ShowcaseHelper.hasPatternShowcase(
                    showcaseReferenceRepository = showcaseReferenceRepository,
                    showcaseRepresentationRepository = showcaseRepresentationRepository,
                    resources = context.resources,
                    packageName = context.packageName,
                    patternId = opr.patternId
                ) || opr.hasIcon()
            ) {
                HistoryItem.HistoryBrandViewItem(
                    id = opr.operationId,
                    title = opr.title,
                    icon = brandImage,
                    value = value,
                    incoming = opr.isIncoming
                )
            } else {
                // Only plain rows carry a badge, chosen by whether the operation is incoming and
                // still in progress.
                HistoryItem.HistoryViewItem(
                    id = opr.operationId,
                    title = opr.title,
                    icon = brandImage,
                    value = value,
                    incoming = opr.isIncoming,
                    badge = getInProgressIcon(context, OperationExtensions.isIncomingInProgress(opr))
                )
            }
        }

        // ListAdapter diffs this list against the current one before it updates the rows.
        adapter.submitList(convertedData)
    }
}
