/*
 * Gson deserializer for favorite title-edit replies that yields either the error response or a
 * success response wrapping one favorite item. An "error" key selects the error class. Otherwise
 * the object's "type" field is read first as a FavoriteType and decides which item class maps the
 * same object, and the resulting item is passed to FavoritesEditTitleSuccessResponse.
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
import wq.FavoritesEditTitleErrorResponse
import wq.FavoritesEditTitleResponse
import wq.FavoritesEditTitleSuccessResponse

class FavoritesEditTitleDeserializer : JsonDeserializer<FavoritesEditTitleResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FavoritesEditTitleResponse {

        val jsonObject = json.asJsonObject

        return if (jsonObject.has("error")) {
            context.deserialize(jsonObject, FavoritesEditTitleErrorResponse::class.java)
        } else {
            // The item is mapped from the whole reply object, not from a nested field; a missing
            // "type" key leaves type null here.
            val type = context.deserialize<FavoriteType>(jsonObject["type"], FavoriteType::class.java)
            // TRANSFER, PAYMENT and UNSUPPORTED get their own classes; any other value, null
            // included, falls back to FavoriteListBaseItem instead of failing.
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
            FavoritesEditTitleSuccessResponse(item)
        }
    }
}
