/*
 * Holds an API error's type, retry delay, parameter names, description and rule. Gson fills it
 * through the SerializedName keys, and it travels between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order and presence flags, or every later
 * field is read from the wrong position. equals, hashCode and toString all cover the same five
 * fields.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Error(
    @SerializedName("type") private val type: ErrorType?,
    @SerializedName("retryAfter") private val retryAfter: Int?,
    @SerializedName("parameterNames") private val parameterNames: List<String>?,
    @SerializedName("description") private val description: String?,
    @SerializedName("rule") private val rule: Rule?
) : Parcelable {

    fun getRetryAfter(): Int? {
        return retryAfter
    }

    fun getRule(): Rule? {
        return rule
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable values are preceded by a flag: 0 for null, 1 for a present value
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is written by name and read back with valueOf, so the name must match an
            // existing ErrorType constant or reading throws.
            out.writeString(type.name)
        }
        if (retryAfter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(retryAfter)
        }
        // The list and description carry no flag of their own, because Parcel's string-list and
        // string calls encode null themselves.
        out.writeStringList(parameterNames)
        out.writeString(description)
        if (rule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(rule.name)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false
        if (type != other.type) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        if (description != other.description) return false
        if (rule != other.rule) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and a null field adds 0, so an error
        // with all five fields null hashes to 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(type=$type, retryAfter=$retryAfter, parameterNames=$parameterNames, description=$description, rule=$rule)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Reads follow the write order exactly: a flag, then a value only when the flag is
                // 1. For example, retryAfter 30 is written as 1, 30 and read back as 30, while
                // null is written as a single 0.
                val type: ErrorType? = if (parcel.readInt() == 0) null else ErrorType.valueOf(parcel.readString()!!)
                val retryAfter = if (parcel.readInt() == 0) null else parcel.readInt()
                val parameterNames: List<String>? = parcel.createStringArrayList()
                val description: String? = parcel.readString()
                val rule: Rule? = if (parcel.readInt() == 0) null else Rule.valueOf(parcel.readString()!!)
                return Error(type, retryAfter, parameterNames, description, rule)
            }

            override fun newArray(size: Int) = arrayOfNulls<Error>(size)

        }
    }
}
