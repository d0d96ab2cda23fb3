/*
 * Base type for identity cards: equality and hash code depend only on id, and toString prints the
 * card's JSON.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

abstract class WebIdentityCard : Serializer.StreamParcelableAdapter() {

    abstract val id: Int
    abstract val label: WebIdentityLabel
    abstract val type: String
    abstract fun getJSON(): JSONObject
    abstract val fullAddress: String
    abstract val title: String

    /**
     * Cards are equal when their ids match, and the label and all other fields are ignored.
     */
    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        else -> (other as WebIdentityCard).id == id
    }

    override fun hashCode() = id.hashCode()

    /**
     * Shows only the fields that the subclass puts into getJSON.
     */
    override fun toString(): String = getJSON().toString()

    companion object {
        const val TYPE_PHONE = "phone"
        const val TYPE_EMAIL = "email"
        const val TYPE_ADDRESS = "address"
    }
}
