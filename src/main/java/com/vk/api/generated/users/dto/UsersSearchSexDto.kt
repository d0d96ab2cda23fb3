/*
 * Sex filter for a user search, with value and the @SerializedName strings both 0, 1 or 2; parcels
 * carry the constant's name instead.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UsersSearchSexDto(
  val value: Int,
) : Parcelable {
  @SerializedName("0")
  ANY(0),

  @SerializedName("1")
  FEMALE(1),

  @SerializedName("2")
  MALE(2);

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<UsersSearchSexDto> = object : Parcelable.Creator<UsersSearchSexDto> {
      // valueOf throws IllegalArgumentException for a name no constant has.
      override fun createFromParcel(parcel: Parcel) = UsersSearchSexDto.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<UsersSearchSexDto?> = arrayOfNulls(size)
    }
  }
}
