/*
 * Lists the digital goods of a payment record as rows, each titled with a label for its kind.
 * Articles come first, then bonuses. Entries with no identifying content are dropped, and other
 * record types yield an empty list.
 */
package details.mappers

import android.content.res.Resources
import app.operation.model.DigitalGoodsItem
import io.you.money.R
import ru.quasano.money.operationDetails.model.DigitalGood
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordPayment

class OperationDigitalGoodsMapperImpl(private val resources: Resources) : OperationDigitalGoodsMapper {
    override fun createDigitalGoodItems(historyRecord: HistoryRecord): List<DigitalGoodsItem> {
        val digitalGoods = mutableListOf<DigitalGoodsItem>()
        if (historyRecord is HistoryRecordPayment) {
            // A null digitalGoods or a null list skips that group without error.
            historyRecord.digitalGoods?.articles?.forEach { article ->
                if (article.hasContent()) {
                    digitalGoods.add(
                        DigitalGoodsItem(
                            title = resources.getString(R.string.operation_details_digital_good_article_title),
                            digitalGood = article
                        )
                    )
                }
            }
            historyRecord.digitalGoods?.bonuses?.forEach { bonuse ->
                if (bonuse.hasContent()) {
                    digitalGoods.add(
                        DigitalGoodsItem(
                            title = resources.getString(R.string.operation_details_digital_good_bonuse_title),
                            digitalGood = bonuse
                        )
                    )
                }
            }
        }
        return digitalGoods
    }

    /**
     * True when at least one of the four fields is non-null. For example, an article with only a
     * secretUrl is kept, while one with all four null is dropped.
     */
    private fun DigitalGood.hasContent() = merchantArticleId != null || serial != null || secret != null || secretUrl != null
}
