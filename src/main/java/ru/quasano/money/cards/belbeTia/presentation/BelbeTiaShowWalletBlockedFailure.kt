/*
 * Binds the wallet-blocked error text to an informer alert, passing null and an empty block as its
 * remaining arguments.
 */
package ru.quasano.money.cards.belbeTia.presentation

import belbetia.bindInformerAlert
import fennemex.BelbeTiaAction
import valrinia.R
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView

fun showWalletBlockedFailure(view: InformerAlertView, handleAction: (BelbeTiaAction) -> Unit) {
    view.bindInformerAlert(view.context.getString(R.string.wallet_blocked_error), null) {}
}
