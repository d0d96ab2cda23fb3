/*
 * Holds a linked chat's details, parsed by Gson, and copies them through a Parcel. The four
 * required fields are written without flags, and photo and group are preceded by an Int presence
 * flag. The nested TypeDto enum parcels itself by constant name. CREATOR must read in exactly the
 * order that writeToParcel writes.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.photos.dto.PhotosPhotoDto
import com.google.gson.annotations.SerializedName

/**
 * @param title - Name of the chat
 * @param inviteLink - Invitation link
 * @param type - Chat type
 * @param membersCount - Members count
 * @param photo - Chat image
 * @param description - Chat description
 */
data class BaseLinkChatDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("invite_link")
    val inviteLink: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("members_count")
    val membersCount: Int,
    @SerializedName("photo")
    val photo: PhotosPhotoDto? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("group")
    val group: BaseLinkChatGroupDto? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * title and inviteLink are non-null, so they need no flag. When reading, !! turns a null string
   * into a NullPointerException.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(title)
    writeString(inviteLink)
    type.writeToParcel(parcel, flags)
    writeInt(membersCount)
    if(photo == null) {
      writeInt(0)
    } else {
      writeInt(1)
      photo.writeToParcel(parcel, flags)
    }
    writeString(description)
    if(group == null) {
      writeInt(0)
    } else {
      writeInt(1)
      group.writeToParcel(parcel, flags)
    }
  }

  /**
   * value holds the JSON number that Gson uses: 0 for CHAT and 17 for GROUP. Parceling ignores
   * value and writes the constant name, so changing the numbers leaves the Parcel form as it is.
   */
  enum class TypeDto(
      val value: Int
  ) : Parcelable {
    @SerializedName("0")
    CHAT(0),
    @SerializedName("17")
    GROUP(17);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
      writeString(this@TypeDto.name)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TypeDto> = object : Parcelable.Creator<TypeDto> {
        // An unknown name makes valueOf throw IllegalArgumentException.
        override fun createFromParcel(parcel: Parcel): TypeDto = TypeDto.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TypeDto?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BaseLinkChatDto> = object : Parcelable.Creator<BaseLinkChatDto> {
      // Flags are read in step with the writes. When group is present, the reader sees 1 and then
      // builds BaseLinkChatGroupDto from the bytes that follow.
      override fun createFromParcel(parcel: Parcel): BaseLinkChatDto = with(parcel) {
        BaseLinkChatDto(
        title = readString()!!,
        inviteLink = readString()!!,
        type = TypeDto.CREATOR.createFromParcel(parcel),
        membersCount = readInt(),
        photo = if(readInt() == 0) null else PhotosPhotoDto.CREATOR.createFromParcel(parcel),
        description = readString(),
        group = if(readInt() != 0) BaseLinkChatGroupDto.CREATOR.createFromParcel(parcel) else null
        )
      }

      override fun newArray(size: Int): Array<BaseLinkChatDto?> = arrayOfNulls(size)
    }
  }
}
