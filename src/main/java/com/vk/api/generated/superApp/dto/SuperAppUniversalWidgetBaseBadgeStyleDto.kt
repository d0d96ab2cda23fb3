/*
 * Holds a badge's horizontal alignment as a nested enum limited to left and right, separate from
 * the top-level widget align type that also has center. The style writes only the enum's name and
 * reads it back through AlignDto.CREATOR, with no null flag because align is required.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class SuperAppUniversalWidgetBaseBadgeStyleDto(
  @SerializedName("align")
  private val align: AlignDto,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    align.writeToParcel(parcel, flags)
  }

  public enum class AlignDto(
    public val `value`: String,
  ) : Parcelable {
    @SerializedName("left")
    LEFT("left"),
    @SerializedName("right")
    RIGHT("right"),
    ;

    override fun describeContents(): Int = 0

    /**
     * Parcels the name, e.g. RIGHT, which createFromParcel turns back into a constant with
     * valueOf; any name other than LEFT or RIGHT throws there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<AlignDto> = object : Parcelable.Creator<AlignDto> {
        override fun createFromParcel(parcel: Parcel): AlignDto = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AlignDto?> = arrayOfNulls(size)
      }
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SuperAppUniversalWidgetBaseBadgeStyleDto> =
        object : Parcelable.Creator<SuperAppUniversalWidgetBaseBadgeStyleDto> {
      override fun createFromParcel(parcel: Parcel): SuperAppUniversalWidgetBaseBadgeStyleDto =
          SuperAppUniversalWidgetBaseBadgeStyleDto(
        align = AlignDto.CREATOR.createFromParcel(parcel),
      )

      override fun newArray(size: Int): Array<SuperAppUniversalWidgetBaseBadgeStyleDto?> =
          arrayOfNulls(size)
    }
  }
}
