/*
 * Holds one account entry: user id, exchange token, names, contact data, avatar, notification
 * count and profile type, with fullName derived once in init. It crosses component boundaries
 * through a Parcel whose field order is set by writeToParcel and mirrored by the private Parcel
 * constructor. equals and hashCode cover every stored field except the derived fullName. avatar
 * and notificationsCount are var, so changing them after creation also changes equality and the
 * hash.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

class UserItem(
    userId: UserId,
    exchangeToken: String,
    firstName: String,
    lastName: String?,
    phone: String?,
    email: String?,
    avatar: String?,
    notificationsCount: Int,
    profileType: AccountProfileType
) : Parcelable {

    val userId: UserId
    val exchangeToken: String
    val firstName: String
    val lastName: String?
    val fullName: String
    val phone: String?
    val email: String?
    var avatar: String?
    var notificationsCount: Int
    val profileType: AccountProfileType

    init {
        this.userId = userId
        this.exchangeToken = exchangeToken
        this.firstName = firstName
        this.lastName = lastName
        // Computed once here, so later edits never change it; a null lastName yields the first
        // name alone.
        this.fullName = if (lastName == null) firstName else "$firstName $lastName"
        this.phone = phone
        this.email = email
        this.avatar = avatar
        this.notificationsCount = notificationsCount
        this.profileType = profileType
    }

    /**
     * Returns true only for a non-null, non-empty email, so an empty string counts as absent.
     */
    fun hasEmail(): Boolean {
        return email != null && email.isNotEmpty()
    }

    /**
     * Applies the same rule as hasEmail, to phone.
     */
    fun hasPhone(): Boolean {
        return phone != null && phone.isNotEmpty()
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later field. The last int is the value written from profileType.code, and a
     * null result from the companion lookup throws at !!.
     */
    private constructor(parcel: Parcel) : this(
        userId = parcel.readParcelable(UserId::class.java.classLoader)!!,
        exchangeToken = parcel.readString()!!,
        firstName = parcel.readString()!!,
        lastName = parcel.readString(),
        phone = parcel.readString(),
        email = parcel.readString(),
        avatar = parcel.readString(),
        notificationsCount = parcel.readInt(),
        profileType = AccountProfileType.Companion.a(parcel.readInt())!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Passes 0 as the flags for the nested UserId instead of the caller's flags.
        writeParcelable(userId, 0)
        writeString(exchangeToken)
        writeString(firstName)
        writeString(lastName)
        writeString(phone)
        writeString(email)
        writeString(avatar)
        writeInt(notificationsCount)
        writeInt(profileType.code)
    }

    override fun describeContents() = 0

    /**
     * fullName is not compared because it follows from firstName and lastName, which are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserItem) return false

        if (userId != other.userId) return false
        if (exchangeToken != other.exchangeToken) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (avatar != other.avatar) return false
        if (notificationsCount != other.notificationsCount) return false
        if (profileType != other.profileType) return false

        return true
    }

    override fun toString() = "UserItem(" +
            "userId=$userId, " +
            "exchangeToken=$exchangeToken, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "phone=$phone, " +
            "email=$email, " +
            "avatar=$avatar, " +
            "notificationsCount=$notificationsCount, " +
            "profileType=$profileType)"

    /**
     * Combines the same fields that equals checks, in the same order, multiplying by 31 at each
     * step; a null string contributes 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + exchangeToken.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + notificationsCount
        result = 31 * result + profileType.hashCode()
        return result
    }

    /**
     * The named companion serves as the CREATOR that Android looks up, and it delegates to the
     * private Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<UserItem> {

        override fun createFromParcel(source: Parcel): UserItem {
            return UserItem(source)
        }

        override fun newArray(size: Int): Array<UserItem?> {
            return arrayOfNulls(size)
        }
    }
}
