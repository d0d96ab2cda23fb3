/*
 * Pairs an optional operation type, read from the JSON key type into the property types, with a
 * required permission switch. The permission is lateinit, so it must be set by parsing before
 * equals, hashCode or toString read it.
 */
package cards.model

import ru.quasano.money.cards.api.model.OperationType
import com.google.gson.annotations.SerializedName

class OperationRestriction internal constructor() {
    /**
     * Тип операции
     *
     */
    @SerializedName("type")
    var types: OperationType? = null
        private set

    /**
     * Разрешение операции
     *
     */
    @SerializedName("booleanSwitchCardPermission")
    lateinit var booleanSwitchCardPermission: BooleanSwitchCardPermission
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationRestriction) return false

        if (types != other.types) return false
        if (booleanSwitchCardPermission != other.booleanSwitchCardPermission) return false

        return true
    }

    override fun hashCode(): Int {
        // A null type adds 0 before the permission hash is folded in.
        var result = types?.hashCode() ?: 0
        result = 31 * result + booleanSwitchCardPermission.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationRestriction(types=$types, booleanSwitchCardPermission=$booleanSwitchCardPermission)"
    }
}
