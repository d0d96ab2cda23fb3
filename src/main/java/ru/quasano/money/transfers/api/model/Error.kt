/*
 * Models an error returned by the transfer API. Gson fills it from JSON, and it can be sent
 * between Android components as a Parcelable. writeToParcel and ErrorCreator.createFromParcel
 * share one field order. The enum type is written by name, rule and retryAfter each take a 0/1
 * presence flag, and the string lists and description are written directly. equals and hashCode
 * use all six constructor values, including the private description and headerNames.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Error(
        @SerializedName("type") val type: ErrorType,
        @SerializedName("rule") val rule: Rule?,
        @SerializedName("retryAfter") val retryAfter: Int?,
        @SerializedName("parameterNames") val parameterNames: List<String>?,
        @SerializedName("description") private val description: String?,
        @SerializedName("headerNames") private val headerNames: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (type != other.type) return false
        if (rule != other.rule) return false
        if (retryAfter != other.retryAfter) return false
        if (parameterNames != other.parameterNames) return false
        if (description != other.description) return false
        if (headerNames != other.headerNames) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (rule?.hashCode() ?: 0)
        // A non-null retryAfter adds its own value as its hash, and null adds 0.
        result = 31 * result + (retryAfter ?: 0)
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Error(type=$type, rule=$rule, retryAfter=$retryAfter, parameterNames=$parameterNames, description=$description, headerNames=$headerNames)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        if (rule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // rule is written by constant name behind the presence flag, and createFromParcel
            // restores it with Rule.valueOf only when the flag is 1.
            dest.writeString(rule.name)
        }
        if (retryAfter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(retryAfter)
        }
        // writeStringList and createStringArrayList handle a null list themselves, so these lists
        // need no separate presence flag. A null list comes back as null.
        dest.writeStringList(parameterNames)
        dest.writeString(description)
        dest.writeStringList(headerNames)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
    }

    class ErrorCreator : Parcelable.Creator<Error> {
        override fun createFromParcel(source: Parcel): Error {
            // Arguments are evaluated left to right, matching the write order: the type name, the
            // rule flag and name, the retryAfter flag and value, then the parameter list, the
            // description and the header list.
            return Error(ErrorType.valueOf(source.readString()!!), if (source.readInt() == 0) null else Rule.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else source.readInt(), source.createStringArrayList(),
                    source.readString(), source.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }
}
