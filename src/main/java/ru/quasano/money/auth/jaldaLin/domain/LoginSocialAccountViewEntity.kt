/*
 * Holds a social account type paired with a drawable resource id and makes the pair Parcelable by
 * hand. The type is parcelled by its enum name and the icon id as an int, so writeToParcel and
 * createFromParcel must keep this same field order.
 */
package ru.quasano.money.auth.jaldaLin.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class LoginSocialAccountViewEntity(
    val type: SocialAccountType,
    @DrawableRes val iconRes: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(iconRes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginSocialAccountViewEntity) return false
        if (type != other.type) return false
        return iconRes == other.iconRes
    }

    /**
     * Mixes the fields as 31 * type hash + iconRes, so entities that are equal by equals also hash
     * the same.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + iconRes
        return result
    }

    override fun toString(): String {
        return "LoginSocialAccountViewEntity(type=$type, iconRes=$iconRes)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginSocialAccountViewEntity> = object : Parcelable.Creator<LoginSocialAccountViewEntity> {
            override fun createFromParcel(parcel: Parcel): LoginSocialAccountViewEntity {
                // valueOf throws if the stored name matches no constant, and !! throws if the
                // string read back is null.
                return LoginSocialAccountViewEntity(
                    SocialAccountType.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LoginSocialAccountViewEntity?> = arrayOfNulls(size)
        }
    }
}
