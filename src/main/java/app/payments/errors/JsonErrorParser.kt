/*
 * Deserializes the object's nested "error" member into the payments Error model through Gson's
 * context.
 */
package app.payments.errors

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import ru.quasano.money.payments.api.model.Error

fun JsonObject.parseError(context: JsonDeserializationContext): Error {

    return context.deserialize(this["error"], Error::class.java)
}
