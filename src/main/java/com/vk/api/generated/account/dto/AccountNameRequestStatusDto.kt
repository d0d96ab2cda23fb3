/*
 * Lists the states an account name request can be in, with each SerializedName equal to its value
 * so Gson maps the JSON string to the constant. Parcels carry the Kotlin constant name rather than
 * value, and CREATOR restores it with valueOf, so renaming a constant changes what older parcels
 * decode to.
 */
package com.vk.api.generated.account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Status of an account name request
 */
public enum class AccountNameRequestStatusDto(
    public val `value`: String,
) : Parcelable {
    @SerializedName("success")
    SUCCESS("success"),
    @SerializedName("processing")
    PROCESSING("processing"),
    @SerializedName("declined")
    DECLINED("declined"),
    @SerializedName("was_accepted")
    WAS_ACCEPTED("was_accepted"),
    @SerializedName("was_declined")
    WAS_DECLINED("was_declined"),
    @SerializedName("declined_with_link")
    DECLINED_WITH_LINK("declined_with_link"),
    @SerializedName("response")
    RESPONSE("response"),
    @SerializedName("response_with_link")
    RESPONSE_WITH_LINK("response_with_link"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out)
    {
        // Writes the constant name, e.g. "WAS_ACCEPTED", not the value "was_accepted".
        writeString(name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccountNameRequestStatusDto> =
                object : Parcelable.Creator<AccountNameRequestStatusDto>
                {
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws if
            // the string read is null.
            override fun createFromParcel(parcel: Parcel): AccountNameRequestStatusDto =
                    valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AccountNameRequestStatusDto?> =
                    arrayOfNulls(size)
        }
    }
}
