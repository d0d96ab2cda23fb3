/*
 * Picks the concrete response class for a settings read by whether the top-level JSON object has
 * an error key. It then hands the unchanged JSON back to the Gson context, so that class's own
 * field mapping does the parsing.
 */
package ru.quasano.money.settings_api.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import settings.GetMobileApplicationSettingsErrorResponse
import settings.GetMobileApplicationSettingsResponse
import settings.GetMobileApplicationSettingsSuccessResponse
import java.lang.reflect.Type

class GetMobileApplicationSettingsResponseDeserializer :
    JsonDeserializer<GetMobileApplicationSettingsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GetMobileApplicationSettingsResponse {
        // asJsonObject throws when the body is not an object, such as an array or a bare string.
        val jsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            context.deserialize(json, GetMobileApplicationSettingsErrorResponse::class.java)
        } else {
            context.deserialize(json, GetMobileApplicationSettingsSuccessResponse::class.java)
        }
    }
}
