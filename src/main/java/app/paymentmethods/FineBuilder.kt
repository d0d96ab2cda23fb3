/*
 * Rebuilds the fine item passed in the fragment arguments under "fine". It adds the payer name and
 * email from the stored preferences to a copy of its payment parameters and returns a new item
 * from the builder.
 */
package app.paymentmethods

import app.checkout.SdkPreferences

import java.util.HashMap

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.payments.paymentmethod.money.PaymentMethodListFragment

class FineBuilder {
    fun buildFineItem(fragment: PaymentMethodListFragment, preference: SdkPreferences): StateChargesGetResponse.Item {
        val bundle = fragment.arguments
        // The arguments must exist and hold this item, or this line throws.
        val itemFine: StateChargesGetResponse.Item = bundle!!.getSerializable("fine") as StateChargesGetResponse.Item
        val paymentParams: HashMap<String, String> =
            HashMap(itemFine.getPaymentParamsWithPatternId())
        paymentParams["payerName"] = preference.userName
        paymentParams["cps_email"] = preference.email
    return itemFine.toBuilder().setPaymentParams(paymentParams).build()
    }
}
