/*
 * Names a label that is either anonymous, when id is zero or below, or tied to a positive id.
 * Equality, hashing, JSON text and stream form all follow that split.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject
import java.util.Locale

class WebIdentityLabel(val id: Int, val name: String) : Serializer.StreamParcelableAdapter() {
    val isAnonymous: Boolean
        get() = id <= 0

    constructor(s: Serializer) : this(
        s.readInt(),
        s.readString()!!
    )

    /**
     * Two anonymous labels match when their names agree ignoring case under Locale.ROOT. Two
     * labels with ids match on id alone, so (5, "Home") equals (5, "Work"). An anonymous label
     * never matches one with an id.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        if (this === other) return true

        if (WebIdentityLabel::class.java != other.javaClass) return false

        val label = other as WebIdentityLabel
        if (isAnonymous && label.isAnonymous && name.lowercase(Locale.ROOT) == label.name.lowercase(
                Locale.ROOT
            )
        ) return true

        if (!isAnonymous && !label.isAnonymous) return id == label.id

        return false
    }

    /**
     * Hashes the same key that equals compares, so equal labels always share a hash.
     */
    override fun hashCode(): Int {
        return if (isAnonymous) name.lowercase(Locale.ROOT).hashCode() else id
    }

    override fun toString(): String {
        val result = JSONObject()
        // A label with id 0 and name Home prints as {"name":"Home"}.
        if (id > 0) result.put("id", id)
        result.put("name", name)
        return result.toString()
    }

    override fun serializeTo(s: Serializer) {
        s.writeInt(id)
        s.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLabel> = object : Serializer.Creator<WebIdentityLabel> {
            override fun createFromSerializer(s: Serializer): WebIdentityLabel {
                return WebIdentityLabel(s)
            }

            override fun newArray(size: Int): Array<WebIdentityLabel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
