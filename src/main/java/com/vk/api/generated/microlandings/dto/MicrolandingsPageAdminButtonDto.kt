/*
 * Holds an optional link button and a hint id, which Gson fills from the annotated JSON keys, and
 * moves them through a Parcel. The button is written inline behind a presence flag, and
 * createFromParcel reads the flag, then the button, then hintId, which is the same order
 * writeToParcel uses.
 */
package com.vk.api.generated.microlandings.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseLinkButtonDto
import com.google.gson.annotations.SerializedName

public data class MicrolandingsPageAdminButtonDto(
    @SerializedName("button")
    public val button: BaseLinkButtonDto? = null,
    @SerializedName("hint_id")
    public val hintId: String? = null
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a missing button; otherwise 1 followed by the button itself
        if (button == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The button writes its own fields with no class name in front of them, so the reading
            // side rebuilds it through BaseLinkButtonDto.CREATOR and needs no class loader.
            button.writeToParcel(out, flags)
        }
        out.writeString(hintId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MicrolandingsPageAdminButtonDto> = object :
                Parcelable.Creator<MicrolandingsPageAdminButtonDto> {
            public override fun createFromParcel(parcel: Parcel): MicrolandingsPageAdminButtonDto =
                    MicrolandingsPageAdminButtonDto(
                            button = if (parcel.readInt() == 0) null else BaseLinkButtonDto.CREATOR.createFromParcel(parcel),
                            hintId = parcel.readString()
                    )

            public override fun newArray(size: Int): Array<MicrolandingsPageAdminButtonDto?> = arrayOfNulls(size)
        }
    }
}
