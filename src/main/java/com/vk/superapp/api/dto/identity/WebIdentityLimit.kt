/*
 * Pairs a type string with a maximum count and copies it through a Serializer stream, writing type
 * and then maxCount. The stream constructor, reached through CREATOR, reads them in that same
 * order and throws on a null type.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

class WebIdentityLimit(val type: String, val maxCount: Int) : Serializer.StreamParcelableAdapter() {
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readInt()
    )

    override fun serializeTo(s: Serializer) {
        s.writeString(type)
        s.writeInt(maxCount)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLimit> = object : Serializer.Creator<WebIdentityLimit> {
            override fun createFromSerializer(s: Serializer): WebIdentityLimit {
                return WebIdentityLimit(s)
            }

            override fun newArray(size: Int): Array<WebIdentityLimit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
