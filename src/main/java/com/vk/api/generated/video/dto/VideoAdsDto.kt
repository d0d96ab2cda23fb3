/*
 * Carries video advertising settings and parcels them field by field in declaration order. The
 * float list goes out as a count followed by its values. The nested BaseBoolIntDto values write
 * themselves, and the untyped params go through writeValue. The optional autoplayPreroll is
 * preceded by a presence flag. CREATOR reads the same sequence back, so a change to one side must
 * be mirrored on the other.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.google.gson.annotations.SerializedName

data class VideoAdsDto(
    @SerializedName("slot_id")
    val slotId: Int,
    @SerializedName("sections")
    val sections: List<String>,
    @SerializedName("timeout")
    val timeout: Float,
    @SerializedName("midroll_percents")
    val midrollPercents: List<Float>,
    @SerializedName("can_play")
    val canPlay: BaseBoolIntDto,
    @SerializedName("params")
    val params: Any,
    @SerializedName("autoplay_preroll")
    val autoplayPreroll: BaseBoolIntDto? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slotId)
        parcel.writeStringList(sections)
        parcel.writeFloat(timeout)
        // The size prefix tells the reader how many floats follow, so [25.0, 50.0] is written as
        // 2, 25.0, 50.0.
        parcel.writeInt(midrollPercents.size)
        midrollPercents.forEach { parcel.writeFloat(it) }
        canPlay.writeToParcel(parcel, flags)
        parcel.writeValue(params)
        // Flag 1 means a BaseBoolIntDto follows, and 0 means nothing more is written for this
        // field.
        parcel.writeInt(if (autoplayPreroll!= null)1 else 0)
        if (autoplayPreroll != null) {
            autoplayPreroll.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoAdsDto> = object : Parcelable.Creator<VideoAdsDto> {
            override fun createFromParcel(parcel: Parcel): VideoAdsDto = VideoAdsDto(
                slotId = parcel.readInt(),
                sections = parcel.createStringArrayList()!!,
                timeout = parcel.readFloat(),
                midrollPercents = buildList { repeat(parcel.readInt()) { add(parcel.readFloat()) } },
                canPlay = BaseBoolIntDto.CREATOR.createFromParcel(parcel),
                params = parcel.readValue(VideoAdsDto::class.java.classLoader)!!,
                autoplayPreroll = parcel.readInt().takeIf { it != 0 }?.let {
                    // Runs only when the flag just read is nonzero. A zero flag leaves
                    // autoplayPreroll null without consuming more of the parcel.
                    BaseBoolIntDto.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int): Array<VideoAdsDto?> = arrayOfNulls(size)
        }
    }
}
