/*
 * Holds one account name-change request (names, id, status, language, link) as Gson fields and
 * lets it travel through an Android Parcel. writeToParcel writes the fields in declaration order,
 * and CREATOR.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. The nullable id and status each get an int flag (0 absent, 1 present) before
 * their data, while strings are written directly.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param firstName - Request first name
 * @param id - Request ID
 * @param lastName - Request last name
 * @param status - Request status
 * @param lang - Code of request language
 * @param linkHref - Link address
 * @param linkLabel - Link text
 */
public data class AccountNameRequestDto(
    @SerializedName("first_name")
    public val firstName: String? = null,
    @SerializedName("id")
    public val id: Int? = null,
    @SerializedName("last_name")
    public val lastName: String? = null,
    @SerializedName("status")
    public val status: AccountNameRequestStatusDto? = null,
    @SerializedName("lang")
    public val lang: String? = null,
    @SerializedName("link_href")
    public val linkHref: String? = null,
    @SerializedName("link_label")
    public val linkLabel: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out)
    {
        writeString(firstName)
        // Nullable values are preceded by a presence flag
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // id is smart-cast to a non-null Int inside this branch, so the flag 1 is always
            // followed by the value.
            writeInt(id)
        }
        writeString(lastName)
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The status enum writes its constant name, so AccountNameRequestStatusDto.CREATOR
            // must be the one to read it back.
            status.writeToParcel(this, flags)
        }
        writeString(lang)
        writeString(linkHref)
        writeString(linkLabel)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountNameRequestDto> =
                object : Parcelable.Creator<AccountNameRequestDto>
                {
            override fun createFromParcel(parcel: Parcel): AccountNameRequestDto = with(parcel)
            {
                // Arguments are read by position in write order: a null id takes one int (0), and
                // a present id takes two (1, then the value).
                AccountNameRequestDto(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() != 0) AccountNameRequestStatusDto.CREATOR.createFromParcel(parcel) else null,
                    readString(),
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<AccountNameRequestDto?> = arrayOfNulls(size)
        }
    }
}
