/*
 * Builds a wallet-blocked dialog effect from the informer of an OpenWalletBlocked action and shows
 * it through the business logic; other action types fail the cast.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction
import informer.action.InformerEffect

internal class WalletBlockedEffect(
    private val logic: InformerEntryPointBusinessLogic,
    private val informerAction: InformerAction,
) {

    suspend operator fun invoke() {
        logic.showEffect(InformerEffect.ShowWalletBlockedDialog((informerAction as InformerAction.OpenWalletBlocked).informer))
    }
}
