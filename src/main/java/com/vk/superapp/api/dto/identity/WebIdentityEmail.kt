/*
 * Holds one email entry of an identity card with its label and id, and moves it between memory, a
 * Serializer stream and JSON. serializeTo writes the label, then the email, then the id. The
 * Serializer constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together. getJSON sends only the label name and the address, and leaves out the id.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class WebIdentityEmail(
    override val label: WebIdentityLabel,
    val email: String,
    override val id: Int
) : WebIdentityCard() {
    override val title: String
        get() = label.name
    override val type: String
        get() = "email"
    override val fullAddress: String
        get() = email

    /**
     * Each read is forced non-null with !!, so a stream that holds a null label or email throws
     * here.
     */
    constructor(s: Serializer) : this(
        s.readParcelable<WebIdentityLabel>(WebIdentityLabel::class.java.classLoader)!!,
        s.readString()!!,
        s.readInt()
    )

    override fun getJSON(): JSONObject {
        return JSONObject().apply {
            put("label", label.name)
            put("email", email)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebIdentityEmail) return false

        // The label check uses WebIdentityLabel equality, so anonymous labels that differ only in
        // letter case still match.
        if (label != other.label) return false
        if (email != other.email) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebIdentityEmail(label=$label, email=$email, id=$id)"
    }

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(label)
        s.writeString(email)
        s.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityEmail> = object : Serializer.Creator<WebIdentityEmail> {
            override fun createFromSerializer(s: Serializer): WebIdentityEmail {
                return WebIdentityEmail(s)
            }

            override fun newArray(size: Int): Array<WebIdentityEmail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
