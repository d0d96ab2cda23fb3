/*
 * Lists the two link button styles. Gson maps the JSON strings through SerializedName, and a
 * Parcel stores the constant's name rather than value.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class BaseLinkButtonStyleDto(
    val value: String
) : Parcelable {
  @SerializedName("primary")
  PRIMARY("primary"),
  @SerializedName("secondary")
  SECONDARY("secondary");

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(this@BaseLinkButtonStyleDto.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BaseLinkButtonStyleDto> = object : Parcelable.Creator<BaseLinkButtonStyleDto> {
      // valueOf throws IllegalArgumentException for a name that matches no constant, and !! throws
      // if a null string was read.
      override fun createFromParcel(parcel: Parcel): BaseLinkButtonStyleDto =
        BaseLinkButtonStyleDto.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<BaseLinkButtonStyleDto?> = arrayOfNulls(size)
    }
  }
}
