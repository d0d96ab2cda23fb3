package cards.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.NotEditableReasonCode

/**
 * Permission of an operation of a card that the user switches on and off: whether the operation [isAllowed],
 * whether the user may change it and, when not, why.
 */
data class BooleanSwitchCardPermission(
    @SerializedName("isAllowed") val isAllowed: Boolean,
    @SerializedName("isEditable") val isEditable: Boolean,
    @SerializedName("notEditableReasonCode") val notEditableReasonCode: NotEditableReasonCode?
)
