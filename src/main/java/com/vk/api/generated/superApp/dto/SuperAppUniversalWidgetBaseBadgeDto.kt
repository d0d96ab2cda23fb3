/*
 * Describes a widget badge by its kind, an optional text value and an optional list of image
 * items. Writing goes type, value, then the image list, and CREATOR reads back in the same order.
 * Each nested part is handed to its own writeToParcel and CREATOR, with no class names stored, so
 * the reader must know each type in advance.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class SuperAppUniversalWidgetBaseBadgeDto(
  @SerializedName("type")
  private val type: TypeDto,
  @SerializedName("value")
  private val value: String?,
  @SerializedName("images")
  private val images: List<SuperAppUniversalWidgetImageItemDto>?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    type.writeToParcel(parcel, flags)
    // writeString accepts null and readString returns it, so value needs no presence flag of its
    // own.
    parcel.writeString(value)
    // Null and empty stay apart: null writes 0, an empty list writes 1 then 0, and two images
    // write 1, 2 and then each item in list order.
    if (images == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(images.size)
      for (image in images) {
        image.writeToParcel(parcel, flags)
      }
    }
  }

  /**
   * Badge kinds: Gson maps new, discount and image through SerializedName, while parceling writes
   * the constant name and reads it back with valueOf, which throws on an unknown name.
   */
  public enum class TypeDto(
    public val `value`: String,
  ) : Parcelable {
    @SerializedName("new")
    NEW("new"),
    @SerializedName("discount")
    DISCOUNT("discount"),
    @SerializedName("image")
    IMAGE("image"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<TypeDto> = object : Parcelable.Creator<TypeDto> {
        override fun createFromParcel(parcel: Parcel): TypeDto = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
      }
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetBaseBadgeDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetBaseBadgeDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetBaseBadgeDto =
          SuperAppUniversalWidgetBaseBadgeDto(
        type = TypeDto.CREATOR.createFromParcel(parcel),
        value = parcel.readString(),
        images = if (parcel.readInt() == 0) null else {
          // The size read here sets how many items follow and presizes the list before they are
          // read.
          val size = parcel.readInt()
          val list = ArrayList<SuperAppUniversalWidgetImageItemDto>(size)
          repeat(size) {
            list.add(SuperAppUniversalWidgetImageItemDto.CREATOR.createFromParcel(parcel))
          }
          list
        },
      )

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetBaseBadgeDto?> =
          arrayOfNulls(size)
    }
  }
}
