/*
 * Turns a JSON object into one of two activation method classes, chosen by its "type" field. The
 * field is first read as a PackageActivationType through the Gson context. The whole object is
 * then handed back to the context as the matching concrete class, so the context fills in that
 * class's own fields.
 */
package ru.quasano.money.yoopackages.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.packages2.PackageActivationMethod
import app.packages2.PackageActivationMethodExternal
import app.packages2.PackageActivationMethodPayment
import ru.quasano.money.yoopackages.model.PackageActivationType
import java.lang.reflect.Type

/**
 * A [JsonDeserializer] implementation to provide deserialization of [PackageActivationMethod]
 * based on corresponding [PackageActivationType].
 *
 * @see PackageActivationMethod
 * @see PackageActivationType
 */
class PackageActivationMethodDeserializer : JsonDeserializer<PackageActivationMethod> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PackageActivationMethod {
        val jsonObject: JsonObject = json.asJsonObject
        // The when has no else branch, so every PackageActivationType constant needs its own
        // branch here. For example, a "type" value of "Payment" maps to PAYMENT and so to
        // PackageActivationMethodPayment.
        return when (val activationType: PackageActivationType = context.deserialize(jsonObject["type"], PackageActivationType::class.java)) {
            PackageActivationType.PAYMENT -> context.deserialize(jsonObject, PackageActivationMethodPayment::class.java)
            PackageActivationType.EXTERNAL -> context.deserialize(jsonObject, PackageActivationMethodExternal::class.java)
        }
    }

}
