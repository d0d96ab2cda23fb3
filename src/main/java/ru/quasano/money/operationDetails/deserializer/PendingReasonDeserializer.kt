/*
 * Reads a PendingReason by mapping each of the three known "type" values to its subclass and
 * deserializing the whole object as that class. Any other type, including a missing one, gives
 * null.
 */
package ru.quasano.money.operationDetails.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.quasano.money.operationDetails.model.HoldBySystemLimits
import ru.quasano.money.operationDetails.model.HoldForPickup
import ru.quasano.money.operationDetails.model.PendingReason
import ru.quasano.money.operationDetails.model.PendingReasonType
import ru.quasano.money.operationDetails.model.ProtectedBySecurityCode

internal class PendingReasonDeserializer : JsonDeserializer<PendingReason> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PendingReason? {
        val type = context.deserialize<PendingReasonType>(json.asJsonObject.get("type"), PendingReasonType::class.java)
        val reasonClass = when (type) {
            PendingReasonType.PROTECTED_BY_SECURITY_CODE ->
                ProtectedBySecurityCode::class.java
            PendingReasonType.HOLD_FOR_PICKUP ->
                HoldForPickup::class.java
            PendingReasonType.HOLD_BY_SYSTEM_LIMITS ->
                HoldBySystemLimits::class.java
            else -> null
        }
        // The safe call skips deserialization when no class matched, so the null from the else
        // branch becomes the method's result.
        return reasonClass?.let { context.deserialize<PendingReason>(json, it) }
    }
}
