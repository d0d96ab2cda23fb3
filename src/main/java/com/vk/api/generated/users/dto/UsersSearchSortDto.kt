/*
 * Sort order for a user search, with value and the @SerializedName strings 0 or 1; parcels carry
 * the constant's name, e.g. "BY_DATE_REGISTERED", not 1.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class UsersSearchSortDto(
  val value: Int,
) : Parcelable {
  @SerializedName("0")
  BY_RATING(0),

  @SerializedName("1")
  BY_DATE_REGISTERED(1);

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<UsersSearchSortDto> = object : Parcelable.Creator<UsersSearchSortDto> {
      // A null string fails the !! check, and an unknown name makes valueOf throw
      // IllegalArgumentException.
      override fun createFromParcel(parcel: Parcel) = UsersSearchSortDto.valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<UsersSearchSortDto?> = arrayOfNulls(size)
    }
  }
}
