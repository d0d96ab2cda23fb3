/*
 * Describes an action link, with a required id, type and url and an optional link ID and snippet,
 * each read by Gson from the JSON key named in its annotation. In the parcel, writeToParcel puts
 * the three strings first, then a 0/1 marker with the link ID, then a 0/1 marker with the
 * snippet's own data. createFromParcel must read the data back in exactly that order.
 */
package com.vk.api.generated.actionLinks.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param id - Action link ID
 * @param type - Action link type
 * @param url - Action link url
 * @param linkId - ID of the link
 * @param snippet - Link snippet information
 */
class ActionLinksActionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("link_id")
    val linkId: Int?,
    @SerializedName("snippet")
    val snippet: ActionLinksActionSnippetDto?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, with linkId = 5 and no snippet, the parcel holds id, type and url, then 1 and
     * 5, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(type)
        writeString(url)
        // The marker tells null apart from every real value, including 0, because writeInt alone
        // cannot write null.
        if (linkId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(linkId)
        }
        if (snippet == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            snippet.writeToParcel(this, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLinksActionDto) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (linkId != other.linkId) return false
        if (snippet != other.snippet) return false

        return true
    }

    /**
     * Combines the five fields as 31 * result + field hash, with a null linkId or snippet giving
     * 0, so the result matches equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (linkId?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionLinksActionDto(id=$id, type=$type, url=$url, linkId=$linkId, snippet=$snippet)"
    }

    companion object CREATOR : Parcelable.Creator<ActionLinksActionDto> {
        /**
         * The !! throws NullPointerException if any of the three string slots holds null, since
         * these fields cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): ActionLinksActionDto {
            return ActionLinksActionDto(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                url = parcel.readString()!!,
                linkId = parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        // This is read only after a nonzero marker, which matches the writer
                        // putting the value right after its 1.
                        parcel.readInt()
                    }
                },
                snippet = parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        // Reads the data that snippet.writeToParcel wrote, right after its marker.
                        ActionLinksActionSnippetDto.createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * Android uses this when it unparcels arrays. The slots start out as null.
         */
        override fun newArray(size: Int): Array<ActionLinksActionDto?> {
            return arrayOfNulls(size)
        }
    }
}
