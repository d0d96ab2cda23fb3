/*
 * Converts a FineInfo into a hidden StateChargesGetResponse.Item. It copies the identifying
 * fields, sets the detail, photo, location and link fields to false or null, and derives the
 * payable netSum from any discount.
 */
package app.fines.di2

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import ru.quasano.sdk.fines.data.fastfines.FineInfo
import ru.quasano.sdk.fines.data.network.history.model.Amount
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

fun FineInfo.toStateCharge(): StateChargesGetResponse.Item {
    return buildStateCharge()
}

private fun FineInfo.buildStateCharge(): StateChargesGetResponse.Item {
    return StateChargesGetResponse.Item.builder()
        .setAmount(Amount.of(BigDecimal(amount.value), Currency.getInstance(amount.currency)))
        .setArticleCode(articleCode)
        .setAutoPaymentOperation(null)
        .setChargeDate(billDate)
        .setDescription(description)
        .setDriverLicense(driverLicense)
        .setDueDate(dueDate)
        .setHasDetails(false)
        .setHasPhoto(false)
        .setKoapDescription(koapDescription)
        .setLinkedSupplierBillIds(null)
        .setLocation(null)
        .apply {
            val currentDiscounts = discounts
            // netSum is the first discount's amount when the list has any entry, otherwise the
            // full amount; e.g. an amount of 1000 whose first discount is 500 gives netSum 500.
            if (!currentDiscounts.isNullOrEmpty()) {
                setPaymentParams(hashMapOf("netSum" to discounts!!.first().amount.value))
            } else {
                setPaymentParams(hashMapOf("netSum" to amount.value))
            }
        }
        .setType("")
        .setOffenseDate(offenseDate?.let { SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).parse(it) })
        .setSupplierBillId(supplierBillId)
        .setVehicleRegCertificate(registrationCertificate)
        .build()
        .apply { visible = false }
}
