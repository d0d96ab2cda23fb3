package com.vk.api.generated.actionLinks.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Snippet shown for an action link.
 */
data class ActionLinksActionSnippetDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nullable values other than strings are written as a 0/1 presence flag followed by the
     * value; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ActionLinksActionSnippetDto> {
        override fun createFromParcel(parcel: Parcel): ActionLinksActionSnippetDto = ActionLinksActionSnippetDto(
            title = parcel.readString(),
            description = parcel.readString(),
        )

        override fun newArray(size: Int): Array<ActionLinksActionSnippetDto?> = arrayOfNulls(size)
    }
}
