/*
 * Deserializes a barcode-recognition success object in two passes. First it reads the "type" field
 * as a BarcodeRecognizeResponseType, then it maps that type to one of four response classes.
 * Gson's context then binds the whole object into that class. Adding a response kind needs a new
 * enum constant and a new branch here.
 */
package ru.quasano.money.wallet.model.content.deserializers

import barcode.recognize.BarcodeRecognizeParametersResponse
import barcode.recognize.BarcodeRecognizeQrCodeLoginResponse
import barcode.recognize.BarcodeRecognizeRedirectResponse
import barcode.recognize.BarcodeRecognizeResponse
import barcode.recognize.BarcodeRecognizeShowcaseResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import ru.quasano.money.wallet.model.content.BarcodeRecognizeResponseType
import java.lang.reflect.Type

class BarcodeRecognizeSuccessResponseDeserializer : JsonDeserializer<BarcodeRecognizeResponse> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): BarcodeRecognizeResponse {
        // If "type" is missing, get() returns null and Gson yields null. An unmatched string also
        // gives null under Gson's enum mapping, so both cases reach the throwing branch.
        val type: BarcodeRecognizeResponseType? = context.deserialize(json.asJsonObject.get("type"), BarcodeRecognizeResponseType::class.java)

        // Example: {"type":"Redirect", ...} gives REDIRECT, which selects
        // BarcodeRecognizeRedirectResponse. A null type falls through to the else branch and
        // throws IllegalStateException.
        val targetClass: Class<out BarcodeRecognizeResponse> = when (type) {
            BarcodeRecognizeResponseType.SHOWCASE -> BarcodeRecognizeShowcaseResponse::class.java
            BarcodeRecognizeResponseType.PAYMENT_PARAMETERS -> BarcodeRecognizeParametersResponse::class.java
            BarcodeRecognizeResponseType.REDIRECT -> BarcodeRecognizeRedirectResponse::class.java
            BarcodeRecognizeResponseType.QR_CODE_LOGIN -> BarcodeRecognizeQrCodeLoginResponse::class.java
            else -> throw IllegalStateException("Unknown barcode recognize type = $type")
        }
        // The full object, including "type", is passed on, so the target class sees every field.
        return context.deserialize(json, targetClass)
    }
}
