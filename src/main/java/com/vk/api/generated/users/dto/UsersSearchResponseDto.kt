/*
 * Wraps a user search result, which is a count plus a list of full user records. It is parcelled
 * as the count, then the list size, then each item in order. The creator reads the same sequence
 * back and rebuilds the list.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsersSearchResponseDto(
  @SerializedName("count")
  val count: Int,
  @SerializedName("items")
  val items: List<UsersUserFullDto>,
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(count)
    out.writeInt(items.size)
    for (item in items) {
      out.writeParcelable(item, flags)
    }

  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<UsersSearchResponseDto> = object : Parcelable.Creator<UsersSearchResponseDto> {
      override fun createFromParcel(parcel: Parcel): UsersSearchResponseDto {
        val count = parcel.readInt()
        val size = parcel.readInt()
        val items = ArrayList<UsersUserFullDto>(size)
        for (i in 0 until size) {
          // The !! turns a null item read from the parcel into a NullPointerException, so the
          // non-null list never receives it.
          items.add(parcel.readParcelable<UsersUserFullDto>(UsersSearchResponseDto::class.java.classLoader)!!)
        }
        return UsersSearchResponseDto(count, items)
      }

      override fun newArray(size: Int): Array<UsersSearchResponseDto?> = arrayOfNulls(size)
    }
  }
}
