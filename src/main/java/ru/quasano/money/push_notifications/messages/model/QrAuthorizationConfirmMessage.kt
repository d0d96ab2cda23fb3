/*
 * Holds a notice that an authorization was confirmed through a QR code, which Gson fills from the
 * keys platform, browser, ipAddress and date_time_iso. The timestamp passes through
 * SbpDateTypeAdapter into a Date. The class declares no account field, so equality, hashing and
 * toString rest on these four values alone. Every field is lateinit, so a key missing from the
 * JSON makes its getter throw.
 */
package ru.quasano.money.push_notifications.messages.model

import java.util.Date
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.push_notifications.messages.deserialization.SbpDateTypeAdapter

/**
 * Serialization class which notify user recently confirmed authorization from his account from
 * other client with custom QR-code.
 */
class QrAuthorizationConfirmMessage protected constructor() : Message(null) {

    /**
     * Returns application platform information.
     */
    fun getPlatform(): String {
        return platform
    }

    /**
     * Returns web browser information.
     */
    fun getBrowser(): String {
        return browser
    }

    /**
     * Returns ip-addres information.
     */
    fun getIpAddress(): String {
        return ipAddress
    }

    /**
     * Returns date and time of confirmation.
     */
    fun getDateTime(): Date {
        // Returns the stored Date instance itself. Date is mutable, so changing it from outside
        // also changes this message's equals and hashCode results.
        return dateTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QrAuthorizationConfirmMessage) {
            return false
        }

        val that = other
        // Date compares by its millisecond value, so two confirmations at the same instant with
        // the same client details are equal.
        return platform == that.platform &&
                browser == that.browser &&
                ipAddress == that.ipAddress &&
                dateTime == that.dateTime
    }

    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + browser.hashCode()
        result = 31 * result + ipAddress.hashCode()
        result = 31 * result + dateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrAuthorizationConfirmMessage(platform=$platform, browser=$browser, ipAddress=$ipAddress, dateTime=$dateTime)"
    }

    @SerializedName("platform")
    private lateinit var platform: String

    @SerializedName("browser")
    private lateinit var browser: String

    @SerializedName("ipAddress")
    private lateinit var ipAddress: String

    /**
     * SbpDateTypeAdapter replaces Gson's default Date parsing for this field.
     */
    @JsonAdapter(SbpDateTypeAdapter::class)
    @SerializedName("date_time_iso")
    private lateinit var dateTime: Date
}
