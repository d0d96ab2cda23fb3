/*
 * Describes an image by URL, width, height, optional id and optional light or dark theme, mapped
 * from JSON by Gson and carried through a Parcel. Only url is public; the other fields are
 * private. The theme enum is itself Parcelable and is nested behind a 0/1 presence flag, so the
 * outer writer and creator must agree on that flag before delegating to ThemeDto.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseImageDto(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    private val width: Int,
    @SerializedName("height")
    private val height: Int,
    @SerializedName("id")
    private val id: String?,
    @SerializedName("theme")
    private val theme: ThemeDto?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(id)
        if (theme == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            theme.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseImageDto> = ImageDtoCreator()
    }

    /**
     * SerializedName on each constant maps the JSON string to the constant for Gson; value holds
     * the same string.
     */
    enum class ThemeDto(
        val value: String,
    ) : Parcelable {
        @SerializedName("light")
        LIGHT("light"),

        @SerializedName("dark")
        DARK("dark");

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the constant's Kotlin name, not value, because the creator rebuilds it with
            // valueOf, which matches names such as LIGHT.
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ThemeDto> = ThemeDtoCreator()
        }

        class ThemeDtoCreator : Parcelable.Creator<ThemeDto> {
            override fun createFromParcel(parcel: Parcel): ThemeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ThemeDto?> = arrayOfNulls(size)
        }
    }

    class ImageDtoCreator : Parcelable.Creator<BaseImageDto> {
        override fun createFromParcel(parcel: Parcel): BaseImageDto = BaseImageDto(
            url = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
            id = parcel.readString(),
            theme = if (parcel.readInt() == 0) null else ThemeDto.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<BaseImageDto?> = arrayOfNulls(size)
    }
}
