/*
 * Lists the three horizontal alignments a universal widget accepts. Gson maps the JSON strings to
 * constants by SerializedName, while parceling uses the constant name instead of value.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public enum class SuperAppUniversalWidgetAlignDto(
  public val `value`: String,
) : Parcelable {
  @SerializedName("left")
  LEFT("left"),
  @SerializedName("center")
  CENTER("center"),
  @SerializedName("right")
  RIGHT("right"),
  ;

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes the constant name, e.g. CENTER rather than center, because createFromParcel rebuilds
    // it with valueOf, which matches names only and throws on an unknown one.
    parcel.writeString(name)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetAlignDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetAlignDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetAlignDto =
          valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetAlignDto?> = arrayOfNulls(size)
    }
  }
}
