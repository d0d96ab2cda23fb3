/*
 * Gson model holding only the status returned after a permission change; equality and hash depend
 * on it alone.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.old.model.MireLixStatus

class SetMireLixResponse {
    @SerializedName("status")
    var status: MireLixStatus? = null

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is SetMireLixResponse)
            return false

        return if (status != other.status) false else true
    }

    /**
     * 0 when the status key is missing from the JSON.
     */
    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SetMireLixResponse(status=$status)"
    }
}
