/*
 * Holds one boolean read from "singleSenderId". Because the class has a no-argument constructor,
 * the flag stays false when the key is absent.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Provides push config.
 *
 */
class PushConfig {

    /**
     *  Флаг использования единого идентификатора отправителя.
     */
    @SerializedName("singleSenderId")
    var singleSenderId: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushConfig) return false

        return singleSenderId == other.singleSenderId
    }

    override fun hashCode(): Int {
        // Returns 1 or 0, which matches equals comparing only this flag.
        return if (singleSenderId) 1 else 0
    }

    override fun toString(): String {
        return "PushConfig(singleSenderId=$singleSenderId)"
    }

}
