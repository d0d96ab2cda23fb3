/*
 * Describes a widget button: a required action plus an optional title, icon and style. The action
 * goes through writeParcelable and readParcelable. Each optional part gets a 0/1 presence flag,
 * followed by that part's own parcel data only when the flag is 1. Reading walks the same order of
 * action, title, icon, style.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class SuperAppUniversalWidgetButtonDto(
  @SerializedName("action")
  private val action: SuperAppUniversalWidgetActionDto,
  @SerializedName("title")
  private val title: SuperAppUniversalWidgetTextBlockDto?,
  @SerializedName("icon")
  private val icon: SuperAppUniversalWidgetIconDto?,
  @SerializedName("style")
  private val style: SuperAppUniversalWidgetButtonStyleDto?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Stores the class name ahead of the action, which is why reading needs a class loader; the !!
    // in createFromParcel throws if it comes back null.
    parcel.writeParcelable(action, flags)
    // Example: title set, icon null, style set writes action, 1, title, 0, 1, style.
    if (title == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      title.writeToParcel(parcel, flags)
    }
    if (icon == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      icon.writeToParcel(parcel, flags)
    }
    if (style == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      style.writeToParcel(parcel, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetButtonDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetButtonDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetButtonDto =
          SuperAppUniversalWidgetButtonDto(
        action = parcel.readParcelable<SuperAppUniversalWidgetActionDto>(SuperAppUniversalWidgetButtonDto::class.java.classLoader)!!,
        title = if (parcel.readInt() == 0) null else SuperAppUniversalWidgetTextBlockDto.CREATOR.createFromParcel(parcel),
        icon = if (parcel.readInt() == 0) null else SuperAppUniversalWidgetIconDto.CREATOR.createFromParcel(parcel),
        style = if (parcel.readInt() == 0) null else SuperAppUniversalWidgetButtonStyleDto.CREATOR.createFromParcel(parcel),
      )

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetButtonDto?> =
          arrayOfNulls(size)
    }
  }
}
