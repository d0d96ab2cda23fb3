/*
 * Holds a link button's optional fields, which Gson fills from snake_case JSON keys, and copies
 * them through an Android Parcel. Nested objects and Ints get an Int presence flag before them,
 * while Strings and ownerId rely on the Parcel's own null handling. CREATOR reads the fields back
 * by position, so it must match writeToParcel field for field and in the same order.
 */
package com.vk.api.generated.base.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

data class BaseLinkButtonDto(
    @SerializedName("action")
    val action: BaseLinkButtonActionDto? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("block_id")
    val blockId: String? = null,
    @SerializedName("section_id")
    val sectionId: String? = null,
    @SerializedName("artist_id")
    val artistId: String? = null,
    @SerializedName("curator_id")
    val curatorId: Int? = null,
    @SerializedName("album_id")
    val albumId: Int? = null,
    @SerializedName("owner_id")
    val ownerId: UserId? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("style")
    val style: BaseLinkButtonStyleDto? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The write order is the wire format. Adding, removing or reordering a write here needs the same
   * change in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if(action == null) {
      writeInt(0)
    } else {
      writeInt(1)
      action.writeToParcel(parcel, flags)
    }
    writeString(title)
    writeString(blockId)
    writeString(sectionId)
    writeString(artistId)
    // A nullable Int writes a flag first. For example, curatorId = 5 writes 1 and then 5, while
    // null writes only 0, so the reader knows whether a second Int follows.
    if(curatorId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(curatorId)
    }
    if(albumId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(albumId)
    }
    // writeParcelable stores a null marker when ownerId is null, so readParcelable gives back
    // null.
    writeParcelable(ownerId, flags)
    writeString(icon)
    if(style == null) {
      writeInt(0)
    } else {
      writeInt(1)
      style.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BaseLinkButtonDto> = object : Parcelable.Creator<BaseLinkButtonDto> {
      override fun createFromParcel(parcel: Parcel): BaseLinkButtonDto = with(parcel) {
        // Each flag read decides whether the next value exists. style tests != 0 where the others
        // test == 0, which picks the same cases.
        BaseLinkButtonDto(
        action = if(readInt() == 0) null else BaseLinkButtonActionDto.CREATOR.createFromParcel(parcel),
        title = readString(),
        blockId = readString(),
        sectionId = readString(),
        artistId = readString(),
        curatorId = if(readInt() == 0) null else readInt(),
        albumId = if(readInt() == 0) null else readInt(),
        ownerId = readParcelable(BaseLinkButtonDto::class.java.classLoader),
        icon = readString(),
        style = if(readInt() != 0) BaseLinkButtonStyleDto.CREATOR.createFromParcel(parcel) else null
        )
      }

      override fun newArray(size: Int): Array<BaseLinkButtonDto?> = arrayOfNulls(size)
    }
  }
}
