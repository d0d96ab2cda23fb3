/*
 * Holds the group behind a chat link and copies it through a Parcel as id, name and then
 * screenName. CREATOR reads the fields in the same order.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * @param id - Group ID
 * @param name - Group name
 * @param screenName - Group address
 */
data class BaseLinkChatGroupDto(
    @SerializedName("id")
    val id: UserId,
    @SerializedName("name")
    val name: String,
    @SerializedName("screen_name")
    val screenName: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    // id goes through writeParcelable, which also records its class so that readParcelable can
    // rebuild the UserId.
    writeParcelable(id, flags)
    writeString(name)
    writeString(screenName)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BaseLinkChatGroupDto> = object : Parcelable.Creator<BaseLinkChatGroupDto> {
      override fun createFromParcel(parcel: Parcel): BaseLinkChatGroupDto = with(parcel) {
        // The class loader of this class resolves UserId. !! throws if the parcel held null for
        // id, and a null name fails the same way.
        BaseLinkChatGroupDto(
        id = readParcelable<UserId>(BaseLinkChatGroupDto::class.java.classLoader)!!,
        name = readString()!!,
        screenName = readString()
        )
      }

      override fun newArray(size: Int): Array<BaseLinkChatGroupDto?> = arrayOfNulls(size)
    }
  }
}
