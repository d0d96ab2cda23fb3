/*
 * Pairs a TrackingElement.Registration constant with a string, giving value equality and stream
 * serialization. serializeTo writes the enum ordinal and then the string, and CREATOR reads them
 * back in the same order, so the two must stay aligned. Reordering the enum constants changes what
 * stored ordinals decode to.
 */
package com.vk.auth

import com.vk.core.serialize.Serializer
import com.vk.registration.funnels.TrackingElement

/**
 * Элемент трекинга регистрации.
 * @property name Тип элемента.
 * @property value Значение элемента.
 */
class RegistrationTrackingElement(
    val name: TrackingElement.Registration,
    val value: String
) : Serializer.StreamParcelableAdapter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationTrackingElement) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Combines both fields with the usual multiplier of 31, which keeps hashCode consistent
        // with equals.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun serializeTo(s: Serializer) {
        // Stores the constant's position in the enum, not its name.
        s.writeInt(name.ordinal)
        s.writeString(value)
    }

    override fun toString(): String {
        return "RegistrationTrackingElement(name=$name, value=$value)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<RegistrationTrackingElement> {
            override fun createFromSerializer(s: Serializer): RegistrationTrackingElement {
                return RegistrationTrackingElement(
                    name = TrackingElement.Registration.values()[s.readInt()],
                    value = s.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RegistrationTrackingElement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
