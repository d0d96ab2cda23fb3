/*
 * Gson deserializer for replies to adding a favorite, returned as FavoritePattern. An object with
 * an "error" key maps to FavoritesPostErrorResponse. Otherwise the reply's own "type" field
 * selects the item class for the same object, and that item is wrapped in
 * FavoritesPostSuccessResponse.
 */
package ru.quasano.money.favorites.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.quasano.money.favorites.api.model.FavoriteListBaseItem
import ru.quasano.money.favorites.api.model.FavoriteListPaymentItem
import ru.quasano.money.favorites.api.model.FavoriteListTransferItem
import ru.quasano.money.favorites.api.model.FavoriteListUnsupportedItem
import ru.quasano.money.favorites.api.model.FavoriteType
import wq.FavoritePattern
import wq.FavoritesPostErrorResponse
import wq.FavoritesPostSuccessResponse

class FavoritesPostDeserializer : JsonDeserializer<FavoritePattern> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : FavoritePattern {

        val jsonObject = json.asJsonObject

        // Key presence decides; the error branch never reads "type".
        return if (jsonObject.has("error")) {
            context.deserialize(jsonObject, FavoritesPostErrorResponse::class.java)
        } else {
            // Read before the item so the class can be chosen; a missing key gives null.
            val type = context.deserialize<FavoriteType>(jsonObject["type"], FavoriteType::class.java)
            // Values other than the three named constants, null included, fall back to
            // FavoriteListBaseItem rather than throwing.
            val item = when (type) {
                FavoriteType.TRANSFER -> context.deserialize<FavoriteListTransferItem>(
                    jsonObject,
                    FavoriteListTransferItem::class.java
                )
                FavoriteType.PAYMENT -> context.deserialize<FavoriteListPaymentItem>(
                    jsonObject,
                    FavoriteListPaymentItem::class.java
                )
                FavoriteType.UNSUPPORTED -> context.deserialize<FavoriteListUnsupportedItem>(
                    jsonObject,
                    FavoriteListUnsupportedItem::class.java
                )
                else -> context.deserialize<FavoriteListBaseItem>(jsonObject, FavoriteListBaseItem::class.java)
            }
            FavoritesPostSuccessResponse(item)
        }
    }
}
