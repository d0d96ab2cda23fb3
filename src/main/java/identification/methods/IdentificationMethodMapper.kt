/*
 * Turns an identification method into the list item the methods screen shows. The item's id is the
 * method's id, or its title when the id is absent. Title, description and logo URL pass straight
 * into the card model, the method URL becomes the item's link, and the method's features become
 * tag strings.
 */
package identification.methods

import app.content.IdentificationMethod
import app.content.IdentificationMethodAmountFeature
import app.content.IdentificationMethodTextFeature
import app.datetime.format.MoneyFormatter
import identification.methods2.MethodCardViewModel
import identification.methods2.MethodIdentificationMethodListItem
import identification.methods2.Mapper

internal class IdentificationMethodMapper(
    private val currencyFormat: MoneyFormatter
) : Mapper<IdentificationMethod, MethodIdentificationMethodListItem> {

    override fun map(value: IdentificationMethod): MethodIdentificationMethodListItem {
        return MethodIdentificationMethodListItem(
            methodId = value.methodId?.value ?: value.title,
            data = MethodCardViewModel(
                title = value.title,
                tags = buildDetails(value),
                description = value.description,
                iconUrl = value.logoUrl
            ),
            link = value.url
        )
    }

    /**
     * Builds tags in feature order. Amount features become whole money values formatted with their
     * currency, text features add their text, and any other feature type is skipped. A null
     * feature list gives an empty list.
     */
    private fun buildDetails(method: IdentificationMethod): MutableList<String> {
        val details = mutableListOf<String>()

        method.features?.forEach {
            when (it) {
                is IdentificationMethodAmountFeature -> {
                    details += currencyFormat.formatWhole(it.amount.value, it.amount.currencyCode).toString()
                }
                is IdentificationMethodTextFeature -> {
                    details += it.text
                }
            }
        }

        return details
    }
}
