/*
 * Turns a payment response into PaymentErrorResponse when an "error" key is present. Otherwise it
 * builds PaymentSuccessResponse field by field from id, status, cancellationDetails, confirmation
 * and returnUrl.
 */
package ru.quasano.money.payments.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import payments.api.dto.PaymentErrorResponse
import payments.api.dto.PaymentResponse
import payments.api.dto.PaymentSuccessResponse
import app.payments.errors.parseError
import payments.api.model.CancellationDetails
import payments.api.model.Confirmation
import ru.quasano.money.payments.api.model.PaymentStatus
import java.lang.reflect.Type

internal class PaymentResponseDeserializer : JsonDeserializer<PaymentResponse> {

    private fun readStatus(json: JsonElement, context: JsonDeserializationContext): PaymentStatus? {
        return context.deserialize(json, PaymentStatus::class.java)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentResponse {
        val rootObject = json.asJsonObject
        return if (rootObject.has("error")) {
            val error = rootObject.parseError(context)
            PaymentErrorResponse(error)
        } else {
            // An absent status key gives a null element, so readStatus returns null, which becomes
            // PENDING below.
            val status = readStatus(rootObject["status"], context)
            val id: String = context.deserialize(rootObject["id"], String::class.java)
            // getAsJsonObject returns null when the key is absent, which leaves
            // cancellationDetails null.
            val cancellationDetails: CancellationDetails? = context.deserialize(
                rootObject.getAsJsonObject("cancellationDetails"),
                CancellationDetails::class.java
            )
            // confirmation and returnUrl are optional and stay null when their keys are absent.
            val confirmation: Confirmation? = context.deserialize(rootObject["confirmation"], Confirmation::class.java)
            val returnUrl: String? = context.deserialize(rootObject["returnUrl"], String::class.java)

            PaymentSuccessResponse(
                paymentId = id,
                status = status ?: PaymentStatus.PENDING,
                cancellationDetails = cancellationDetails,
                confirmation = confirmation,
                returnUrl = returnUrl
            )
        }
    }
}
