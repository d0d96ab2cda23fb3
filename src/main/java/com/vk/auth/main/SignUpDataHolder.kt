/*
 * Collects the state of one sign-up flow in a mutable holder that screens fill in step by step and
 * that can be kept across process recreation as an Android Parcelable. fillProfile and
 * setPasswordValue set profile values and also record the matching SignUpField in filledFields, so
 * missingFields shrinks as steps complete. toSignUpData copies a subset into an immutable
 * SignUpData, and reset clears most of the flow so a new attempt can start. writeToParcel and
 * createFromParcel must handle the same fields in the same order.
 */
package com.vk.auth.main

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.entername.ProfileFields
import com.vk.auth.entername.SimpleDate
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.SignUpParams
import com.vk.superapp.core.api.models.VkGender
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.JvmField

class SignUpDataHolder : Parcelable {

    //region[GEN] Required Data
    var country: Country? = null
    var phone: String? = null
    var secondName: String? = null
    var lastName: String? = null
    var isPasswordRequired: Boolean = false
    //endregion

    //region[GEN] Enter Profile
    var avatarUri: Uri? = null
        private set
    var firstName: String? = null
        private set
    var middleName: String? = null
        private set
    var fullName: String? = null
        private set
    var gender: VkGender = VkGender.UNDEFINED
        private set
    var birthday: SimpleDate? = null
        private set
    var password: String? = null
        private set
    var confirmationCode: String? = null

    /**
     * Starts as the default field list, and reset recomputes it from isPasswordRequired.
     */
    var requiredFields: List<SignUpField> = SignUpField.defaultFields()
    val filledFields = mutableListOf<SignUpField>()
    /**
     * List minus removes every occurrence of each filled field, so duplicates in filledFields do
     * no harm: required [NAME, PASSWORD] minus filled [NAME, NAME] gives [PASSWORD].
     */
    val missingFields: List<SignUpField>
        get() = requiredFields - filledFields

    /**
     * Keeps the meta info passed to setAuthMetaInfo, while the public metaInfo may be replaced
     * later.
     */
    var initialMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY
        private set
    public var metaInfo: VkAuthMetaInfo = initialMetaInfo

    var incompleteFields: SignUpIncompleteFieldsModel? = null
    var sessionId: String? = null
    var hash: String? = null
    var isAgreed: Boolean = false
    var isTermsAccepted: Boolean = false
    var isPrivacyAccepted: Boolean = false
    var isRestored: Boolean = false
    var isFilled: Boolean = false

    var signUpParams: SignUpParams? = null

    /**
     * Whether the sign-up was started from the exchange login screen.
     */
    var isFromExchangeLogin: Boolean = false
        private set

    /**
     * The name fields are only overwritten when the incoming value is non-null, whereas gender,
     * avatar and birthday are always taken as given, even when null. Each call appends five fields
     * to filledFields, so repeated calls add duplicates.
     */
    fun fillProfile(enterProfileData: ProfileFields) {
        enterProfileData.fullName?.let { fullName = it }
        enterProfileData.firstName?.let { firstName = it }
        enterProfileData.lastName?.let { middleName = it }
        gender = enterProfileData.gender
        avatarUri = enterProfileData.avatarUri
        birthday = enterProfileData.birthday

        filledFields.add(SignUpField.NAME)
        filledFields.add(SignUpField.FIRST_LAST_NAME)
        filledFields.add(SignUpField.GENDER)
        filledFields.add(SignUpField.AVATAR)
        filledFields.add(SignUpField.BIRTHDAY)
    }

    fun setPasswordValue(password: String) {
        this.password = password
        // Marks the password step as done, so PASSWORD drops out of missingFields.
        filledFields.add(SignUpField.PASSWORD)
    }

    fun setFromExchangeLogin(fromExchangeLogin: Boolean) {
        isFromExchangeLogin = fromExchangeLogin
    }

    /**
     * Sets both copies, so it must run before any later assignment to metaInfo that is meant to
     * win.
     */
    fun setAuthMetaInfo(value: VkAuthMetaInfo) {
        initialMetaInfo = value
        metaInfo = value
    }

    /**
     * Only phone, gender, birthday and avatar are carried over; names, password and session data
     * stay in the holder.
     */
    fun toSignUpData(): SignUpData =
        SignUpData(
            phone = phone,
            gender = gender,
            birthday = birthday,
            avatarUri = avatarUri
        )

    /**
     * isPasswordRequired, the meta info and the agreement flags are not touched here, so they
     * survive a reset, and isPasswordRequired still drives the recomputed requiredFields.
     */
    fun reset() {
        country = null
        phone = null
        secondName = null
        lastName = null

        avatarUri = null
        firstName = null
        middleName = null
        gender = VkGender.UNDEFINED
        birthday = null
        password = null
        confirmationCode = null

        // When isPasswordRequired is true, PASSWORD is removed from a mutable copy of the
        // defaults; otherwise the default list is used as returned.
        requiredFields = if (isPasswordRequired) SignUpField.defaultFields().toMutableList().apply { remove(SignUpField.PASSWORD) } else SignUpField.defaultFields()
        filledFields.clear()
        isRestored = false
        incompleteFields = null
        sessionId = null
        hash = null
        signUpParams = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; booleans go as 1 or 0 and gender
     * as its enum name. isTermsAccepted, isPrivacyAccepted, isFilled and isFromExchangeLogin are
     * not written, so they come back at their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.country, 0)
        dest.writeString(this.phone)
        dest.writeString(this.secondName)
        dest.writeString(this.lastName)
        dest.writeInt(if (isPasswordRequired) 1 else 0)

        dest.writeParcelable(this.avatarUri, 0)
        dest.writeString(this.firstName)
        dest.writeString(this.middleName)
        dest.writeString(this.fullName)
        dest.writeString(gender.name)
        dest.writeParcelable(this.birthday, 0)
        dest.writeString(this.password)

        dest.writeString(confirmationCode)
        dest.writeSerializableList(requiredFields)
        dest.writeSerializableList(filledFields)
        dest.writeInt(if (isRestored) 1 else 0)
        dest.writeParcelable(this.incompleteFields, 0)
        dest.writeString(sessionId)
        dest.writeParcelable(initialMetaInfo, 0)
        dest.writeParcelable(metaInfo, 0)
        dest.writeInt(if (this.isAgreed) 1 else 0)
        dest.writeString(hash)

        dest.writeParcelable(signUpParams, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpDataHolder> = object : Parcelable.Creator<SignUpDataHolder> {
            override fun createFromParcel(parcel: Parcel): SignUpDataHolder {
                return SignUpDataHolder().apply {
                    this.country = parcel.readParcelable(Country::class.java.classLoader)
                    this.phone = parcel.readString()
                    this.secondName = parcel.readString()
                    this.lastName = parcel.readString()
                    this.isPasswordRequired = parcel.readInt() == 1

                    this.avatarUri = parcel.readParcelable(Uri::class.java.classLoader)
                    this.firstName = parcel.readString()
                    this.middleName = parcel.readString()
                    this.fullName = parcel.readString()
                    // Unknown or missing values fall back to UNDEFINED
                    this.gender = parcel.readString()?.let {
                        try {
                            enumValueOf<VkGender>(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: VkGender.UNDEFINED
                    this.birthday = parcel.readParcelable(SimpleDate::class.java.classLoader)
                    this.password = parcel.readString()

                    this.confirmationCode = parcel.readString()
                    this.requiredFields = parcel.readSerializableList()
                    // filledFields is a val, so the read items are appended to the new instance's
                    // empty list instead of replacing it.
                    this.filledFields.addAll(parcel.readSerializableList())
                    this.isRestored = parcel.readInt() == 1
                    this.incompleteFields =
                        parcel.readParcelable(SignUpIncompleteFieldsModel::class.java.classLoader)
                    this.sessionId = parcel.readString()
                    // setAuthMetaInfo also sets metaInfo, so the second parcelable is read and
                    // assigned afterwards to restore a metaInfo that may differ from the initial
                    // one; a null entry becomes EMPTY.
                    this.setAuthMetaInfo(
                        parcel.readParcelable(VkAuthMetaInfo::class.java.classLoader)
                            ?: VkAuthMetaInfo.EMPTY
                    )
                    this.metaInfo =
                        parcel.readParcelable(VkAuthMetaInfo::class.java.classLoader)
                            ?: VkAuthMetaInfo.EMPTY
                    this.isAgreed = parcel.readInt() == 1
                    this.hash = parcel.readString()

                    this.signUpParams =
                        parcel.readParcelable(SignUpParams::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<SignUpDataHolder?> {
                return arrayOfNulls(size)
            }
        }

        // Helper functions for readSerializableList and writeSerializableList
        private fun <T : Serializable> Parcel.readSerializableList(): MutableList<T> {
            // The list is stored as a count followed by that many serialized items, and a count of
            // 0 gives an empty list. Items are cast unchecked, so a wrong element type only shows
            // up when the item is used.
            val size = this.readInt()
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                @Suppress("UNCHECKED_CAST")
                list.add(this.readSerializable() as T)
            }
            return list
        }

        private fun <T> Parcel.writeSerializableList(list: List<T>) {
            this.writeInt(list.size)
            for (item in list) {
                // An item that is not Serializable makes this cast throw ClassCastException.
                this.writeSerializable(item as Serializable)
            }
        }
    }
}
