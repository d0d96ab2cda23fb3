/*
 * Chooses the error or success class for a selected theme post response from the presence of a
 * top-level error key. The Gson context then parses the unchanged JSON into that class.
 */
package ru.quasano.money.settings_api.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import settings.PostMobileApplicationSelectedThemeErrorResponse
import settings.PostMobileApplicationSelectedThemeResponse
import settings.PostMobileApplicationSelectedThemeSuccessResponse
import java.lang.reflect.Type

class PostMobileApplicationSelectedThemeResponseDeserializer :
    JsonDeserializer<PostMobileApplicationSelectedThemeResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PostMobileApplicationSelectedThemeResponse {
        val jsonObject = json.asJsonObject
        // Only the top level is checked: an error key nested inside another field does not count,
        // so such a body is parsed as a success.
        return if (jsonObject.has("error")) {
            context.deserialize(json, PostMobileApplicationSelectedThemeErrorResponse::class.java)
        } else {
            context.deserialize(json, PostMobileApplicationSelectedThemeSuccessResponse::class.java)
        }
    }
}
