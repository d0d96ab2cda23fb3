/*
 * Emits the wallet-blocked dialog effect for the informer carried by an OpenWalletBlocked action.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerEffect

internal suspend fun InformerEntryPointBusinessLogic.showWalletBlockedDialog(action: InformerAction) {
    // Any other action subtype throws ClassCastException.
    action as InformerAction.OpenWalletBlocked
    showEffect(InformerEffect.ShowWalletBlockedDialog(action.informer))
}
