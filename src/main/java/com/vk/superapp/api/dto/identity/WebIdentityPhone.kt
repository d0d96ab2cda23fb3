/*
 * Holds one phone entry of an identity card with its label and id, and moves it between memory, a
 * Serializer stream and JSON. serializeTo writes the label, the number and the id. The Serializer
 * constructor, reached through CREATOR, reads them back in that same order. The number is kept as
 * given, and only fullAddress shows it through formattedNumber with a leading plus.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class WebIdentityPhone(
    override val label: WebIdentityLabel,
    val number: String,
    override val id: Int
) : WebIdentityCard() {

    override val title: String
        get() = label.name
    override val type: String
        get() = "phone"
    override val fullAddress: String
        get() = formattedNumber

    constructor(s: Serializer) : this(
        s.readParcelable<WebIdentityLabel>(WebIdentityLabel::class.java.classLoader)!!,
        s.readString()!!,
        s.readInt()
    )

    override fun getJSON(): JSONObject {
        return JSONObject().apply {
            put("label", label.name)
            put("number", number)
        }
    }

    /**
     * Compares the raw number, so 79001234567 and +79001234567 differ even though both display as
     * +79001234567.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebIdentityPhone) return false

        if (label != other.label) return false
        if (number != other.number) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebIdentityPhone(label=$label, number=$number, id=$id)"
    }

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(label)
        s.writeString(number)
        s.writeInt(id)
    }

    /**
     * Adds a plus only when it is missing: 79001234567 becomes +79001234567, while +79001234567
     * stays as it is.
     */
    val formattedNumber: String
        get() = if (number.startsWith("+")) number else "+$number"

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityPhone> = object : Serializer.Creator<WebIdentityPhone> {
            override fun createFromSerializer(s: Serializer): WebIdentityPhone {
                return WebIdentityPhone(s)
            }

            override fun newArray(size: Int): Array<WebIdentityPhone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
