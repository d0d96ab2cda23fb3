/*
 * Holds an optional button style type that defaults to null, and parcels it as a presence flag
 * followed by the type's own data only when the flag is 1.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class SuperAppUniversalWidgetButtonStyleDto(
  @SerializedName("type")
  private val type: SuperAppUniversalWidgetButtonStyleTypeDto? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null type writes a single 0, so an empty style takes one int; createFromParcel then skips
    // the type's CREATOR and restores null.
    if (type == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      type.writeToParcel(parcel, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetButtonStyleDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetButtonStyleDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetButtonStyleDto =
          SuperAppUniversalWidgetButtonStyleDto(
        type = if (parcel.readInt() == 0) null else SuperAppUniversalWidgetButtonStyleTypeDto.CREATOR.createFromParcel(parcel),
      )

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetButtonStyleDto?> =
          arrayOfNulls(size)
    }
  }
}
