/*
 * Gson model holding only the status of a vacation delete; equality and hash follow that status
 * alone.
 */
package cards.api.models

import com.google.gson.annotations.SerializedName

import ru.quasano.money.cards.api.old.model.DeleteVacationStatus

class DeleteVacationResponse {
    @SerializedName("status")
    var status: DeleteVacationStatus? = null

    override fun equals(other: Any?): Boolean { // ktlint-disable
        if (this === other)
            return true
        if (other !is DeleteVacationResponse)
            return false

        return if (status != other.status) false else true
    }

    /**
     * A missing status hashes to 0, the same as any other response without one.
     */
    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeleteVacationResponse(status=$status)"
    }
}
