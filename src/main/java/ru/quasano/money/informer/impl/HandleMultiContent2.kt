/*
 * Sends the informer from a SelectedWalletBlockedInformer action to the interactor's tap handling
 * and returns its action.
 */
package ru.quasano.money.informer.impl

import informer.action.InformerAction

internal suspend fun InformerEntryPointBusinessLogic.tapWalletBlockedInformer(action: InformerAction): InformerAction {
    // Any other action subtype throws ClassCastException.
    action as InformerAction.SelectedWalletBlockedInformer
    return interactor.tapAction(action.informer)
}
