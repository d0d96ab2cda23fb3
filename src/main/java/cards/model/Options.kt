/*
 * Carries the single optional action offered in reply to a request, filled by Gson; two instances
 * are equal when their actions are equal, and a missing action hashes to 0.
 */
package cards.model

import ru.quasano.money.cards.api.model.Action
import com.google.gson.annotations.SerializedName

/**
 * Возможные действия в ответ на запрос.
 */
class Options internal constructor() {
    @SerializedName("action")
    var action: Action? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false

        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        return action?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Options(action=$action)"
    }
}
