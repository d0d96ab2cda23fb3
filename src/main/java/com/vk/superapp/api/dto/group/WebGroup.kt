package com.vk.superapp.api.dto.group

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * A community as mini apps see it: its id, name, avatar URL and whether it is closed (0 open,
 * 1 closed, 2 private).
 */
data class WebGroup(
    val id: Long,
    val name: String,
    val photo: String,
    val isClosed: Int
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeLong(id)
        s.writeString(name)
        s.writeString(photo)
        s.writeInt(isClosed)
    }

    companion object CREATOR : Serializer.Creator<WebGroup> {
        // Read in the order serializeTo writes.
        override fun createFromSerializer(s: Serializer): WebGroup = WebGroup(
            id = s.readLong(),
            name = s.readString()!!,
            photo = s.readString()!!,
            isClosed = s.readInt()
        )

        override fun newArray(size: Int): Array<WebGroup?> = arrayOfNulls(size)

        /**
         * Reads a group object of the API; the id is required, the rest defaults to empty or
         * open.
         */
        fun parse(json: JSONObject): WebGroup = WebGroup(
            id = json.getLong("id"),
            name = json.optString("name"),
            photo = json.optString("photo_100"),
            isClosed = json.optInt("is_closed")
        )
    }
}
