/*
 * Body of the get-operation call; both fields are nullable, so a parsed body may hold the
 * operation, the error, both or neither.
 */
package app.fines.provider

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

data class AutoPaymentOperationResponse(

    @SerializedName("autoPaymentOperation")
    var autoPaymentOperation: StateChargesGetResponse.Item.AutoPaymentOperation?,

    @SerializedName("error")
    var error: AutoPaymentOperationError?
)
