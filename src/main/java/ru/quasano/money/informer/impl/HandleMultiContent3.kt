package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.InformerEffect

internal suspend fun InformerEntryPointBusinessLogic.handleMultiContent3(action: InformerAction) {
    // The cast throws ClassCastException unless the caller passes only OpenWalletBlocked actions.
    action as InformerAction.OpenWalletBlocked
    showEffect(InformerEffect.ShowWalletBlockedDialog(action.informer))
}
