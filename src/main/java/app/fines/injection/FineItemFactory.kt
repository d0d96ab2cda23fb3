/*
 * Builds a copy of the fine passed to a payment fragment under the "FINE" argument, with the payer
 * name and email from SdkPreferences added to its payment parameters.
 */
package app.fines.injection

import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment

internal class FineItemFactory {

    fun buildFineWithPayer(
        fragment: PaymentsWithoutTokenFragment,
        preference: SdkPreferences
    ): StateChargesGetResponse.Item {
        val fine = fragment.arguments!!.getSerializable("FINE") as StateChargesGetResponse.Item
        // The two entries are written into this new HashMap, never into the map read from the
        // fine.
        val params = HashMap(fine.paymentParamsWithPatternId)

        params["payerName"] = preference.getUserName()
        params["cps_email"] = preference.getEmail()

        return fine.toBuilder()
            .setPaymentParams(params)
            .build()
    }
}
