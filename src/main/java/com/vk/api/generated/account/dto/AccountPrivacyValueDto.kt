package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Privacy category: who a setting lets in.
 */
enum class AccountPrivacyValueDto(
    val `value`: String,
) : Parcelable {
    @SerializedName("all")
    ALL("all"),
    @SerializedName("friends")
    FRIENDS("friends"),
    @SerializedName("friends_of_friends")
    FRIENDS_OF_FRIENDS("friends_of_friends"),
    @SerializedName("only_me")
    ONLY_ME("only_me"),
    @SerializedName("nobody")
    NOBODY("nobody"),
    ;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name, not the API value; the creator looks it up with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountPrivacyValueDto> = object : Parcelable.Creator<AccountPrivacyValueDto> {
            override fun createFromParcel(parcel: Parcel): AccountPrivacyValueDto = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AccountPrivacyValueDto?> = arrayOfNulls(size)
        }
    }
}
