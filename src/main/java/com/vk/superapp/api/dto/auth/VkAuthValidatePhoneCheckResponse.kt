/*
 * Carries a phone validation check result, made of a status code, a masked phone and a session id.
 * It is built from an API response by fromJson, or read back by CREATOR from a Serializer stream
 * that serializeTo wrote.
 */
package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class VkAuthValidatePhoneCheckResponse(
    val status: Int,
    val phoneMask: String,
    val sid: String
) : Serializer.StreamParcelableAdapter() {
    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthValidatePhoneCheckResponse> {
            // Reads the fields in the same order that serializeTo writes them. The !! calls
            // require both strings to have been written non-null.
            override fun createFromSerializer(parcel: Serializer): VkAuthValidatePhoneCheckResponse {
                return VkAuthValidatePhoneCheckResponse(
                    status = parcel.readInt(),
                    phoneMask = parcel.readString()!!,
                    sid = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VkAuthValidatePhoneCheckResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only status is required; a missing phone or sid becomes an empty string rather than
         * null.
         */
        fun fromJson(json: JSONObject): VkAuthValidatePhoneCheckResponse {
            return VkAuthValidatePhoneCheckResponse(
                status = json.getInt("status"),
                phoneMask = json.optString("phone"),
                sid = json.optString("sid")
            )
        }
    }

    override fun serializeTo(serializer: Serializer) {
        serializer.writeInt(status)
        serializer.writeString(phoneMask)
        serializer.writeString(sid)
    }
}
