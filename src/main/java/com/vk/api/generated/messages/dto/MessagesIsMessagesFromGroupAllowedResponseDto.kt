/*
 * Holds a response made of an allowed flag, a list of intent strings and a list of subscribe ids,
 * which Gson fills from the JSON keys named in the annotations, and moves it through an Android
 * Parcel. writeToParcel writes isAllowed, then intents, then subscribeIds, and
 * CREATOR.createFromParcel reads them back in that same order, because a Parcel keeps no field
 * names and any change in order would make every later value read from the wrong place.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.google.gson.annotations.SerializedName

public data class MessagesIsMessagesFromGroupAllowedResponseDto(
    @SerializedName("is_allowed")
    public val isAllowed: BaseBoolIntDto? = null,
    @SerializedName("intents")
    public val intents: List<String>? = null,
    @SerializedName("subscribe_ids")
    public val subscribeIds: List<Int>? = null
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the object's class name with it, so the reading side has to pass
        // a class loader that can find BaseBoolIntDto; a null isAllowed is written and read back
        // as null.
        out.writeParcelable(isAllowed, flags)
        out.writeStringList(intents)
        // 0 marks a missing list; otherwise 1, the size, then each item
        if (subscribeIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscribeIds.size)
            for (item in subscribeIds) {
                out.writeInt(item)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MessagesIsMessagesFromGroupAllowedResponseDto> =
            object : Parcelable.Creator<MessagesIsMessagesFromGroupAllowedResponseDto> {
                public override fun createFromParcel(parcel: Parcel): MessagesIsMessagesFromGroupAllowedResponseDto =
                    MessagesIsMessagesFromGroupAllowedResponseDto(
                        isAllowed = parcel.readParcelable<BaseBoolIntDto>(MessagesIsMessagesFromGroupAllowedResponseDto::class.java.classLoader),
                        intents = parcel.createStringArrayList(),
                        subscribeIds = kotlin.run {
                            // The leading flag keeps a null list apart from an empty one: null is
                            // written as 0, while an empty list is written as 1, 0.
                            if (parcel.readInt() == 0) return@run null
                            val size = parcel.readInt()
                            // For a list such as [5, 7], the parcel holds 1, 2, 5, 7, so size is 2
                            // and the loop below reads 5 and then 7.
                            val list = ArrayList<Int>(size)
                            repeat(size) {
                                list.add(parcel.readInt())
                            }
                            list
                        }
                    )

                public override fun newArray(size: Int): Array<MessagesIsMessagesFromGroupAllowedResponseDto?> =
                    arrayOfNulls(size)
            }
    }
}
