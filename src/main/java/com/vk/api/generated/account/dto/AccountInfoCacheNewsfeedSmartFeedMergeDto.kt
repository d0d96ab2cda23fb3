/*
 * Holds the smart feed merge settings: a required merge type and a required append block. Both
 * fields are non-null, so writeToParcel writes them back to back with no presence flags, first the
 * type as a string and then the append block as one int. createFromParcel reads them in that same
 * order. The nested TypeDto maps the JSON strings through SerializedName, but in a parcel it is
 * stored by constant name.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoCacheNewsfeedSmartFeedMergeDto(
    @field:SerializedName("type")
    private val type: TypeDto,

    @field:SerializedName("append")
    private val append: AccountInfoCacheNewsfeedSmartFeedMergeAppendDto
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            type.writeToParcel(this, flags)
            append.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfoCacheNewsfeedSmartFeedMergeDto> {
            override fun createFromParcel(parcel: Parcel): AccountInfoCacheNewsfeedSmartFeedMergeDto = with(parcel) {
                AccountInfoCacheNewsfeedSmartFeedMergeDto(
                    type = TypeDto.CREATOR.createFromParcel(this),
                    append = AccountInfoCacheNewsfeedSmartFeedMergeAppendDto.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<AccountInfoCacheNewsfeedSmartFeedMergeDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class TypeDto(
        val value: String
    ) : Parcelable {
        @SerializedName("reset")
        RESET("reset"),

        @SerializedName("append")
        APPEND("append");

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // This writes the constant name, such as RESET, not the lowercase value, so the
                // reader must use valueOf rather than matching on value.
                writeString(name)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TypeDto> {
                override fun createFromParcel(parcel: Parcel): TypeDto = with(parcel) {
                    // readString()!! throws if the string is null, and valueOf throws
                    // IllegalArgumentException for any name other than RESET or APPEND.
                    valueOf(readString()!!)
                }

                override fun newArray(size: Int): Array<TypeDto?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
