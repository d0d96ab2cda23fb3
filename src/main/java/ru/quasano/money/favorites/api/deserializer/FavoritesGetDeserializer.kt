/*
 * Gson deserializer for the favorites list reply, producing either FavoritesGetErrorResponse or a
 * FavoritesGetSuccessResponse of typed items plus an optional "after" value. Without an "error"
 * key, it walks the "items" array in order and reads each element's "type" to choose its concrete
 * item class. It collects the results into a list, then reads "after" from the top-level object.
 */
package ru.quasano.money.favorites.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.quasano.money.favorites.api.model.FavoriteListBaseItem
import ru.quasano.money.favorites.api.model.FavoriteListItem
import ru.quasano.money.favorites.api.model.FavoriteListPaymentItem
import ru.quasano.money.favorites.api.model.FavoriteListTransferItem
import ru.quasano.money.favorites.api.model.FavoriteListUnsupportedItem
import ru.quasano.money.favorites.api.model.FavoriteType
import wq.FavoritesGetErrorResponse
import wq.FavoritesGetResponse
import wq.FavoritesGetSuccessResponse

class FavoritesGetDeserializer : JsonDeserializer<FavoritesGetResponse> {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FavoritesGetResponse {
        // Only the presence of "error" is checked; on this branch "items" is never read.
        return if (json.asJsonObject.has("error")) {
            context.deserialize(json.asJsonObject,
                FavoritesGetErrorResponse::class.java
            )
        } else {
            // On the success path "items" must exist and be an array, or this line throws; an
            // empty array gives an empty list.
            val jsonArray = json.asJsonObject["items"].asJsonArray

            val items = mutableListOf<FavoriteListItem>()
            jsonArray.forEach { element ->

                val type = context.deserialize<FavoriteType>(element.asJsonObject["type"], FavoriteType::class.java)
                // Each element must be an object; its type picks the class, and unknown or missing
                // types map to FavoriteListBaseItem, so one odd entry does not make the whole list
                // fail.
                val item = when (type) {
                    FavoriteType.TRANSFER -> context.deserialize<FavoriteListTransferItem>(
                        element.asJsonObject,
                        FavoriteListTransferItem::class.java
                    )

                    FavoriteType.PAYMENT -> context.deserialize<FavoriteListPaymentItem>(
                        element.asJsonObject,
                        FavoriteListPaymentItem::class.java
                    )

                    FavoriteType.UNSUPPORTED -> context.deserialize<FavoriteListUnsupportedItem>(
                        element.asJsonObject,
                        FavoriteListUnsupportedItem::class.java
                    )
                    else -> context.deserialize<FavoriteListBaseItem>(element.asJsonObject, FavoriteListBaseItem::class.java)
                }
                // Items are appended in array order, so the list keeps the server's ordering.
                items.add(item)
            }

            // An explicit "after": null also enters this branch and ends as null, so after is null
            // whether the key is absent or null.
            val after: String? = if (json.asJsonObject.has("after")) {
                context.deserialize<String>(json.asJsonObject["after"], String::class.java)
            } else {
                null
            }

            FavoritesGetSuccessResponse(items, after)
        }
    }
}
