/*
 * Lists the two button styles that Gson maps from the strings primary and secondary, and lets a
 * style travel in a Parcel as its constant name.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Widget button style.
 */
enum class SuperAppUniversalWidgetButtonStyleTypeDto(
    val `value`: String,
) : Parcelable {
    @SerializedName("primary")
    PRIMARY("primary"),
    @SerializedName("secondary")
    SECONDARY("secondary"),
    ;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name, not the API value; the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetButtonStyleTypeDto> = object : Parcelable.Creator<SuperAppUniversalWidgetButtonStyleTypeDto> {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // !! throws on a null string; renaming a constant breaks reading parcels written under
            // the old name.
            override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetButtonStyleTypeDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SuperAppUniversalWidgetButtonStyleTypeDto?> = arrayOfNulls(size)
        }
    }
}
