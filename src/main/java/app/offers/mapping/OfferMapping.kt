/*
 * Extension functions that turn offer parts into display text: a discount label with an optional
 * text pin, pin values from an accept record, a discount kind code and the merchant view entity.
 */
package app.offers.mapping

import android.content.res.Resources
import app.datetime.format.CurrencyFormatter
import app.res.StringResources
import common.extensions.toValidUrl
import offers2.Discount
import offers2.Merchant
import offers2.Offer
import offers2.Accept
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.offers.api.model.DiscountType
import ru.quasano.money.offers.api.model.PinDisplayType
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

/**
 * Appends the pin string resource and the pin value only for a pin with a value and TEXT display
 * type. For example, PERCENT 10 with text pin X1 gives "-10%", then the pin label, then X1.
 */
fun Offer.buildDiscountLabel(resources: Resources): String {
    var discountText = discount.formatDiscountValue()
    accept?.pin
        ?.takeIf { it.value != null && it.displayType == PinDisplayType.TEXT }
        ?.let {
            discountText += " ${resources.getString(StringResources.pin)} ${it.value}"
        }
    return discountText
}

/**
 * Gives null for a null accept, a missing pin, or any display type other than EAN_13 or CODE_128.
 */
fun Accept?.getBarcodeValue(): String? =
    this?.pin
        ?.takeIf { it.displayType == PinDisplayType.EAN_13 || it.displayType == PinDisplayType.CODE_128 }
        ?.value

fun Accept?.getTextPinValue(): String? =
    this?.pin
        ?.takeIf { it.displayType == PinDisplayType.TEXT }
        ?.value

/**
 * FIX parses amount as a BigDecimal, which throws on non-numeric text, and uses RUB when no
 * currency is set. Other non-percent types return amount unchanged.
 */
fun Discount.formatDiscountValue(): String {
    return when (type) {
        DiscountType.PERCENT -> "-$amount%"
        DiscountType.FIX -> CurrencyFormatter()
            .formatWhole(
                amount.toBigDecimal(),
                currency ?: YmCurrency("RUB")
            )
            .toString()
        else -> amount
    }
}

// 1 for a fixed amount, 0 for a text discount, -1 for anything else
fun Discount.getDiscountKind(): Int {
    return when (type) {
        DiscountType.FIX -> 1
        DiscountType.TEXT -> 0
        else -> -1
    }
}

fun Merchant.toMerchantInfoViewEntity(): MerchantInfoViewEntity {
    return MerchantInfoViewEntity(
        name = name,
        domain = domain,
        legalInfo = legalInfo,
        logoUrl = logoUrl.toValidUrl()
    )
}
