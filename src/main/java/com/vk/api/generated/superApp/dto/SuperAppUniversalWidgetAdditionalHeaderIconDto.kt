/*
 * Wraps one required image block for a widget's additional header icon. Gson fills it from the
 * JSON key through SerializedName, and Android components can pass it as a Parcelable, with the
 * image as the only value written and read back.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class SuperAppUniversalWidgetAdditionalHeaderIconDto(
  @SerializedName("image")
  private val image: SuperAppUniversalWidgetImageBlockDto,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeParcelable stores the block's class name before its contents, so createFromParcel must
    // read it with readParcelable and a class loader; the !! there throws if the parcel yields
    // null.
    parcel.writeParcelable(image, flags)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetAdditionalHeaderIconDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetAdditionalHeaderIconDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetAdditionalHeaderIconDto
          = SuperAppUniversalWidgetAdditionalHeaderIconDto(
        image = parcel.readParcelable<SuperAppUniversalWidgetImageBlockDto>(SuperAppUniversalWidgetAdditionalHeaderIconDto::class.java.classLoader)!!,
      )

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetAdditionalHeaderIconDto?> =
          arrayOfNulls(size)
    }
  }
}
