/*
 * Holds the phone, gender, birthday and avatar chosen during sign-up as an immutable value that is
 * written through Serializer and rebuilt by CREATOR. serializeTo writes the four fields in a fixed
 * order and createFromSerializer reads them back in that same order, so a change to one must be
 * matched in the other. equals and hashCode compare all four fields, so two instances holding the
 * same data count as equal.
 */
package com.vk.auth.main

import android.net.Uri
import com.vk.auth.entername.SimpleDate
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.VkGender
import java.util.Locale

class SignUpData(
    val phone: String?,
    private val gender: VkGender,
    private val birthday: SimpleDate?,
    private val avatarUri: Uri?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Gender is written as its value string, not as the enum; the reader turns a string back into
     * an enum by an uppercase name lookup.
     */
    public override fun serializeTo(s: Serializer) {
        s.writeString(phone)
        s.writeString(gender.value)
        s.writeParcelable(birthday)
        s.writeParcelable(avatarUri)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpData) return false

        if (phone != other.phone) return false
        if (gender != other.gender) return false
        if (birthday != other.birthday) return false
        if (avatarUri != other.avatarUri) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiply-by-31 scheme, and a null phone, birthday
        // or avatar adds 0; for example, a null phone starts the result at 0.
        var result = phone?.hashCode() ?: 0
        result = 31 * result + gender.hashCode()
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (avatarUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SignUpData(phone=$phone, gender=$gender, birthday=$birthday, avatarUri=$avatarUri)"
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<SignUpData> = object : Serializer.Creator<SignUpData> {
            override fun createFromSerializer(s: Serializer): SignUpData {
                return SignUpData(
                    phone = s.readString(),
                    // Unknown or missing values fall back to UNDEFINED
                    gender = s.readString()?.let {
                        try {
                            // The string is uppercased with Locale.US so the lookup does not
                            // depend on the device language, and a lower-case string can still
                            // match an upper-case constant name.
                            enumValueOf<VkGender>(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: VkGender.UNDEFINED,
                    birthday = s.readParcelable(SimpleDate::class.java.classLoader),
                    avatarUri = s.readParcelable(Uri::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<SignUpData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
