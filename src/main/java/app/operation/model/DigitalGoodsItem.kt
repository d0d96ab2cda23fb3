/*
 * Row holding a title and a DigitalGood, shown through the digital-goods holder.
 */
package app.operation.model

import ru.quasano.money.operationDetails.model.DigitalGood

data class DigitalGoodsItem(
    val title: CharSequence,
    val digitalGood: DigitalGood
) : DetailsItem()
