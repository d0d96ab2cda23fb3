/*
 * Rebuilds the payment item passed to PaymentActivity, adding the payer name and email from
 * SdkPreferences to its payment parameters.
 */
package payment

import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.activities.PaymentActivity

class PaymentItemBuilder {
    fun buildPaymentItem(activity: PaymentActivity, preference: SdkPreferences): StateChargesGetResponse.Item {
        // The non-null cast throws if the extra is missing or has another type.
        val item = activity.intent.getSerializableExtra("PaymentActivityParams") as StateChargesGetResponse.Item
        // Works on a copy, so the original item's map stays unchanged.
        val paymentParamsWithPatternId: HashMap<String, String> = HashMap(
            item.paymentParamsWithPatternId
        )

        paymentParamsWithPatternId["payerName"] = preference.userName
        paymentParamsWithPatternId["cps_email"] = preference.email

        return item.toBuilder().setPaymentParams(paymentParamsWithPatternId).build()
    }
}
