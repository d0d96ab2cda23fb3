/*
 * Lists the search statuses that Gson maps from the JSON strings "0" to "7", and each constant
 * carries the same number in value. In a parcel, a constant is stored by its name rather than its
 * value and is read back with valueOf. Renaming a constant therefore breaks unparcelling of data
 * written under the old name.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UsersSearchStatusDto(
  val value: Int,
) : Parcelable {
  @SerializedName("0")
  NOT_SPECIFIED(0),

  @SerializedName("1")
  NOT_MARRIED(1),

  @SerializedName("2")
  RELATIONSHIP(2),

  @SerializedName("3")
  ENGAGED(3),

  @SerializedName("4")
  MARRIED(4),

  @SerializedName("5")
  COMPLICATED(5),

  @SerializedName("6")
  ACTIVELY_SEARCHING(6),

  @SerializedName("7")
  IN_LOVE(7);

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<UsersSearchStatusDto> = object : Parcelable.Creator<UsersSearchStatusDto> {
      override fun createFromParcel(parcel: Parcel) = UsersSearchStatusDto.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<UsersSearchStatusDto?> = arrayOfNulls(size)
    }
  }
}
