/*
 * Describes a named app scope with a title and an optional description, written through the
 * project's Serializer stream and parsed from JSON.
 */
package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class VkAuthAppScope(
    val name: String,
    val title: String,
    val description: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * The write order of name, title and description must match the reads in createFromSerializer.
     */
    override fun serializeTo(s: Serializer) = with(s) {
        writeString(name)
        writeString(title)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthAppScope> {
            override fun createFromSerializer(s: Serializer) = with(s) {
                VkAuthAppScope(
                    name = readString()!!,
                    title = readString()!!,
                    description = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VkAuthAppScope>(size)
        }

        /**
         * Only name is required: getString throws JSONException if it is missing, while optString
         * returns an empty string for a missing title. A blank description, such as "  ", becomes
         * null.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject) = VkAuthAppScope(
            name = json.getString("name"),
            title = json.optString("title"),
            description = json.optString("description").let { if (it.isNullOrBlank()) null else it }
        )
    }
}
