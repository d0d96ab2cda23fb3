/*
 * Holds an authentication push message that Gson builds from the serialized names on its
 * constructor parameters, and lets it pass between Android components as a Parcelable. account and
 * getId expose the account and request ids, and equals and hashCode cover all seven fields.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order.
 * tokenRequired travels as a presence flag followed by its enum name.
 */
package ru.quasano.money.push_notifications.messages.model

import android.os.Parcel
import android.os.Parcelable
import account.api.AccountInfoSource
import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.TokenType

class AuthenticationMessage(
    @SerializedName("account") private val accountId: String,
    @SerializedName("request_id") val requestId: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("description") val description: String?,
    @SerializedName("extra") val extra: String?,
    @SerializedName("token_required") val tokenRequired: TokenType?
) : Message(Message.Type.AUTHENTICATION), AccountInfoSource, Parcelable {

    override val account: String
        get() {
            return accountId
        }

    override fun getId(): String {
        return requestId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationMessage) return false

        if (accountId != other.accountId) return false
        if (requestId != other.requestId) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (description != other.description) return false
        if (extra != other.extra) return false
        if (tokenRequired != other.tokenRequired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        // Each nullable field adds 0 when null, so two messages that both lack a description still
        // hash alike.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (tokenRequired?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthenticationMessage(accountId=$accountId, requestId=$requestId, title=$title, " +
                "message=$message, description=$description, extra=$extra, tokenRequired=$tokenRequired)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four required strings first, then the two nullable ones, which Parcel.writeString
     * accepts as null, then tokenRequired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(requestId)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(description)
        dest.writeString(extra)
        // A null token writes only the int 0. A TokenType writes 1 and then its constant name,
        // which createFromParcel turns back into the constant with valueOf.
        if (tokenRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tokenRequired.name)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android reads to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<AuthenticationMessage?> {

        override fun createFromParcel(source: Parcel): AuthenticationMessage {
            // Reads in the same order as writeToParcel. The !! on the four required strings throws
            // if one comes back null, and valueOf throws IllegalArgumentException for a name that
            // matches no TokenType constant.
            return AuthenticationMessage(
                accountId = source.readString()!!,
                requestId = source.readString()!!,
                title = source.readString()!!,
                message = source.readString()!!,
                description = source.readString(),
                extra = source.readString(),
                tokenRequired = if (source.readInt() == 0) null else TokenType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AuthenticationMessage?> {
            return arrayOfNulls(size)
        }
    }

}
