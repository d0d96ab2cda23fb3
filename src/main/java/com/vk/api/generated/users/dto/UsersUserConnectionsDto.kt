/*
 * Holds a user's linked external accounts, built by Gson from JSON and passed between components
 * as a Parcelable. The first four handles are declared non-null and the last two are nullable. The
 * parcel stores all six as strings in declaration order, and the private constructor reads them
 * back in that same order.
 */
package com.vk.api.generated.users.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsersUserConnectionsDto(
  @SerializedName("skype")
  private val skype: String,
  @SerializedName("facebook")
  private val facebook: String,
  @SerializedName("twitter")
  private val twitter: String,
  @SerializedName("instagram")
  private val instagram: String,
  @SerializedName("facebook_name")
  private val facebookName: String? = null,
  @SerializedName("livejournal")
  private val livejournal: String? = null,
) : Parcelable {

  /**
   * The !! on the first four reads turns a null string in those slots into a NullPointerException,
   * while the last two slots accept null.
   */
  private constructor (parcel: Parcel): this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(skype)
    out.writeString(facebook)
    out.writeString(twitter)
    out.writeString(instagram)
    out.writeString(facebookName)
    out.writeString(livejournal)

  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    @Suppress("UNUSED")
    val CREATOR: Parcelable.Creator<UsersUserConnectionsDto> = object : Parcelable.Creator<UsersUserConnectionsDto> {
      override fun createFromParcel(parcel: Parcel) = UsersUserConnectionsDto(parcel)

      override fun newArray(size: Int): Array<UsersUserConnectionsDto?> = arrayOfNulls(size)
    }
  }
}
