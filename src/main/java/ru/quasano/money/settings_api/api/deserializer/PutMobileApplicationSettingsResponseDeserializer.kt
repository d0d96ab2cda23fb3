/*
 * Reads a settings update response. A top-level error key sends the JSON to the Gson context for
 * the error class, while any other body yields the PutMobileApplicationSettingsSuccessResponse
 * value directly.
 */
package ru.quasano.money.settings_api.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import settings.PutMobileApplicationSettingsErrorResponse
import settings.PutMobileApplicationSettingsResponse
import settings.PutMobileApplicationSettingsSuccessResponse
import java.lang.reflect.Type

class PutMobileApplicationSettingsResponseDeserializer :
    JsonDeserializer<PutMobileApplicationSettingsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PutMobileApplicationSettingsResponse {
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            context.deserialize(json, PutMobileApplicationSettingsErrorResponse::class.java)
        } else {
            // The body is not read on this branch, so even {} or a body with extra fields gives
            // the same success value.
            PutMobileApplicationSettingsSuccessResponse
        }
    }
}
