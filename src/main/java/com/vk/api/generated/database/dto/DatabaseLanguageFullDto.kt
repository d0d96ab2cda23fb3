/*
 * Describes a language with a required ID and native name plus optional English and Russian names
 * and a version number, mapped from JSON by Gson and sent through an Android Parcel. Parcel has no
 * nullable int, so version is stored as a presence flag followed by the value.
 */
package com.vk.api.generated.database.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param id - Language ID.
 * @param nativeName - Language name.
 * @param englishName - Language English name.
 * @param russianName - Language Russian name.
 * @param version - Version.
 */
data class DatabaseLanguageFullDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("native_name")
    val nativeName: String,
    @SerializedName("english_name")
    val englishName: String? = null,
    @SerializedName("russian_name")
    val russianName: String? = null,
    @SerializedName("version")
    val version: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(nativeName)
        writeString(englishName)
        writeString(russianName)
        // A present version writes two ints, so 3 becomes 1 then 3, while null writes a single 0
        // and nothing else.
        version?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseLanguageFullDto> {
            override fun createFromParcel(parcel: Parcel): DatabaseLanguageFullDto = DatabaseLanguageFullDto(
                id = parcel.readInt(),
                nativeName = parcel.readString()!!,
                englishName = parcel.readString(),
                russianName = parcel.readString(),
                version = when(parcel.readInt()) {
                    // Any non-zero flag means a value follows; reading it only when present keeps
                    // the read position aligned with what was written.
                    0 -> null
                    else -> parcel.readInt()
                }
            )

            override fun newArray(size: Int): Array<DatabaseLanguageFullDto?> = arrayOfNulls(size)
        }
    }
}
