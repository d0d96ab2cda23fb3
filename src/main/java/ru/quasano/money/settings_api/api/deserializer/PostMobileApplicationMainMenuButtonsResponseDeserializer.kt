/*
 * Chooses between the error and success classes for a main menu buttons post response by whether
 * the top-level object has an error key. The Gson context then parses the same JSON into the
 * chosen class.
 */
package ru.quasano.money.settings_api.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import settings.PostMainMenuButtonsErrorResponse
import settings.PostMobileApplicationMainMenuButtonsResponse
import settings.PostMobileApplicationMainMenuButtonsSuccessResponse
import java.lang.reflect.Type

class PostMobileApplicationMainMenuButtonsResponseDeserializer :
    JsonDeserializer<PostMobileApplicationMainMenuButtonsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PostMobileApplicationMainMenuButtonsResponse {
        val jsonObject = json.asJsonObject
        // has is true for any present key, even one whose value is JSON null, so {"error": null}
        // still selects the error class.
        return if (jsonObject.has("error")) {
            context.deserialize(json, PostMainMenuButtonsErrorResponse::class.java)
        } else {
            context.deserialize(json, PostMobileApplicationMainMenuButtonsSuccessResponse::class.java)
        }
    }
}
