/*
 * Carries an animation's location and an optional repeat count, and moves them through a Parcel in
 * a fixed order: url first, then a presence flag, then the count.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @param [url] - URL анимации
 * @param [repeatCount] - Количество раз, которые нужно повторить анимацию
 */
public data class SuperAppUniversalWidgetAnimationBlockDto(
  @SerializedName("url")
  private val url: String,
  @SerializedName("repeat_count")
  private val repeatCount: Int?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
    // A flag int marks whether a count follows: null writes just 0, while 3 writes 1 then 3.
    // createFromParcel reads the flag first and only then the count, so both sides must keep this
    // order.
    if (repeatCount == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(repeatCount)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetAnimationBlockDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetAnimationBlockDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetAnimationBlockDto =
          SuperAppUniversalWidgetAnimationBlockDto(
        url = parcel.readString()!!,
        repeatCount = if (parcel.readInt() == 0) null else parcel.readInt(),
      )

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetAnimationBlockDto?> =
          arrayOfNulls(size)
    }
  }
}
