package mirelix

import api.error.Failure
import cards.mirelix.item.CardLimit
import ru.quasano.money.cards.mireLix.domain.AllowType

/**
 * Loading actions carry the card id, and set results carry the AllowType so each result can be
 * matched to the limit it changed.
 */
sealed class MireLixAction {
    data class GetMireLix(val cardId: String) : MireLixAction()
    data class SuccessGetMireLix(val limits: List<CardLimit>) : MireLixAction()
    data class FailGetMireLix(val failure: Failure) : MireLixAction()
    data class SetMireLix(val type: AllowType, val checked: Boolean, val isEnabled: Boolean, val cardId: String) : MireLixAction()
    data class SuccessSetMireLix(val type: AllowType, val checked: Boolean) : MireLixAction()
    data class FailSetMireLix(val type: AllowType, val failure: Failure) : MireLixAction()
    /**
     * Carries only the AllowType; no card id or switch value travels with it.
     */
    data class HandlePermission(val type: AllowType) : MireLixAction()
}
