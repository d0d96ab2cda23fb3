/*
 * Turns a list of operations into a flat list of adapter rows and hands it to the adapter. Date
 * title rows start each new day, and each operation becomes either a brand row or a plain row. An
 * optional progress row goes at the end. The single items list is rebuilt on every call, and the
 * callback runs once the adapter has taken the new list.
 */
package operationslist

import android.content.Context
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import app.utils.extensions.formatSign
import app.utils.extensions.getIcon
import app.utils.extensions.getInProgressIcon
import app.utils.extensions.isIncoming
import app.utils.extensions.toTitle
import currency.convert.toYmCurrency
import extensions.isSameDay
import ru.quasano.money.model.Operation
import ru.quasano.money.utils.ShowcaseHelper
import ru.quasano.money.utils.OperationExtensions

class OperationsListBuilder(
    private val context: Context,
    private val currencyFormatter: MoneyFormatter,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    val adapter: UnacceptedTransferAdapter
) {

    /**
     * Reused across calls and cleared at the start of each build, so the same list instance goes
     * to submitList every time.
     */
    private val items = mutableListOf<UnacceptedTransferItem>()

    fun showOperations(
        data: List<Operation>,
        isProgress: Boolean,
        callback: () -> Unit
    ) {
        items.clear()
        // first() throws on an empty list, so callers must pass at least one operation.
        var date = data.first().datetime
        items.add(UnacceptedTransferItem.TitleViewItem(date.toTitle(context)))
        for (i in data) {
            // A date header starts each new day
            if (!date.isSameDay(i.datetime)) {
                // Only the previous header date is compared, so input must be grouped by day: days
                // A, B, A give three headers.
                date = i.datetime
                items.add(UnacceptedTransferItem.TitleViewItem(date.toTitle(context)))
            }
            val operationIcon = i.getIcon(
                context,
                showcaseReferenceRepository,
                showcaseRepresentationRepository
            )
            // The flag is true only for OUTGOING operations, so formatSign gets the direction with
            // the formatted amount.
            val operationSignature = formatSign(
                currencyFormatter.formatWithCurrencyCode(i.amount, i.amountCurrency.toYmCurrency()),
                i.direction == Operation.Direction.OUTGOING
            )
            // A brand row is chosen when the operation's pattern has a showcase or the operation
            // has its own icon; otherwise a plain row is used.
            if (ShowcaseHelper.hasPatternShowcase(
                    showcaseReferenceRepository,
                    showcaseRepresentationRepository,
                    context.resources,
                    context.packageName,
                    i.patternId
                ) || i.hasIcon()
            ) {
                items.add(
                    UnacceptedTransferItem.BrandViewItem(
                        i.operationId,
                        i.title,
                        operationIcon,
                        operationSignature,
                        i.isIncoming
                    )
                )
            } else {
                // Only plain rows carry the extra icon, picked by whether the operation is an
                // incoming one in progress.
                items.add(
                    UnacceptedTransferItem.ViewItem(
                        i.operationId,
                        i.title,
                        operationIcon,
                        operationSignature,
                        i.isIncoming,
                        getInProgressIcon(context, OperationExtensions.isIncomingInProgress(i))
                    )
                )
            }
        }
        // The progress row always comes after all operation rows.
        if (isProgress) {
            items.add(UnacceptedTransferItem.ProgressItem())
        }
        // The callback runs from submitList's commit callback, so it fires after the adapter has
        // applied the list, not right away.
        adapter.submitList(items) {
            callback()
        }
    }
}
