/*
 * Holds an address identity card, renders it as JSON and round-trips it through Serializer. The
 * Serializer constructor reads the label, three strings and three ints in the same order that
 * serializeTo writes them. CREATOR rebuilds instances through that constructor.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class WebIdentityAddress(
    override val label: WebIdentityLabel,
    override val fullAddress: String,
    val postalCode: String,
    val specifiedAddress: String,
    override val id: Int,
    val cityId: Int,
    val countryId: Int
) : WebIdentityCard() {

    /**
     * Throws if the label or any string reads back null. This read order must match serializeTo.
     */
    constructor(s: Serializer) : this(
        label = s.readParcelable<WebIdentityLabel>(WebIdentityLabel::class.java.classLoader)!!,
        fullAddress = s.readString()!!,
        postalCode = s.readString()!!,
        specifiedAddress = s.readString()!!,
        id = s.readInt(),
        cityId = s.readInt(),
        countryId = s.readInt()
    )

    /**
     * Equals TYPE_ADDRESS, which WebIdentityCardData uses to route this card to its address list.
     */
    override val type: String
        get() = "address"

    val addressId: Int
        get() = id

    val labelValue: WebIdentityLabel
        get() = label

    /**
     * The id, city, country and specified address are left out. An empty postal code leaves out
     * the postal_code key too.
     */
    override fun getJSON(): JSONObject = JSONObject().apply {
        put("label", label.name)
        put("full_address", fullAddress)
        if (postalCode.isNotEmpty()) {
            put("postal_code", postalCode)
        }
    }

    override val title: String
        get() = label.name

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(label)
        s.writeString(fullAddress)
        s.writeString(postalCode)
        s.writeString(specifiedAddress)
        s.writeInt(id)
        s.writeInt(cityId)
        s.writeInt(countryId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebIdentityAddress> {
            override fun createFromSerializer(s: Serializer) = WebIdentityAddress(s)

            override fun newArray(size: Int) = arrayOfNulls<WebIdentityAddress?>(size)
        }
    }
}
