package ru.quasano.money.cards.belbeTia.presentation

import belbetia.bindInformerAlert
import fennemex.BelbeTiaAction
import androidx.annotation.StringRes
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView

/**
 * handleAction is never invoked here; the alert's action callback does nothing and no second text
 * is passed.
 */
fun InformerAlertView.showWalletBlockedFailure(handleAction: (BelbeTiaAction) -> Unit) {
    bindInformerAlert(context.getString(StringRes.wallet_blocked_error), null) {}
}
