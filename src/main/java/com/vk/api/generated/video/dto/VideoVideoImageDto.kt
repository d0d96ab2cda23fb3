/*
 * Describes one video image (url, pixel width and height, optional padding marker, id and light or
 * dark theme) parsed by Gson and carried through a Parcel. The parcel layout is url, width,
 * height, then a 1/0 flag with the padding object, then id, then a 1/0 flag with the theme.
 * VideoImageDtoCreator reads in that same order, so the writer and the reader must change
 * together.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BasePropertyExistsDto
import com.google.gson.annotations.SerializedName

data class VideoVideoImageDto(
    @SerializedName("url")
    private val url: String,
    @SerializedName("width")
    private val width: Int,
    @SerializedName("height")
    private val height: Int,
    @SerializedName("with_padding")
    private val withPadding: BasePropertyExistsDto?,
    @SerializedName("id")
    private val id: String?,
    @SerializedName("theme")
    private val theme: ThemeDto?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(url)
        writeInt(width)
        writeInt(height)
        if (withPadding != null) {
            writeInt(1)
            // Writing the 1 flag first lets the reader know a nested object follows; a null field
            // writes only 0, and the reader consumes nothing after it.
            withPadding.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // No flag here, because writeString handles null by itself.
        writeString(id)
        if (theme != null) {
            writeInt(1)
            theme.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    enum class ThemeDto(
        val value: String
    ) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),
        @SerializedName("dark")
        DARK("dark");

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            // Writes the constant name, such as LIGHT, not value; createFromParcel feeds it to
            // valueOf, which throws on any name that is not a constant.
            writeString(name)
        }

        /**
         * Naming the companion CREATOR gives the enum the static CREATOR field that Parcel lookup
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<ThemeDto> {
            override fun createFromParcel(parcel: Parcel): ThemeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ThemeDto?> = arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoVideoImageDto> = VideoImageDtoCreator()
    }

    class VideoImageDtoCreator : Parcelable.Creator<VideoVideoImageDto> {
        override fun createFromParcel(parcel: Parcel): VideoVideoImageDto = VideoVideoImageDto(
            url = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
            withPadding = if (parcel.readInt() == 0) null else BasePropertyExistsDto.CREATOR.createFromParcel(parcel),
            id = parcel.readString(),
            theme = if (parcel.readInt() == 0) null else ThemeDto.CREATOR.createFromParcel(parcel)
        )

        /**
         * Returns a null-filled array for typed-array reads from a Parcel.
         */
        override fun newArray(size: Int): Array<VideoVideoImageDto?> = arrayOfNulls(size)
    }
}
