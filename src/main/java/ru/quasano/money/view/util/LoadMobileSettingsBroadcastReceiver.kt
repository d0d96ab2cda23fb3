/*
 * Handles only the current-account-changed broadcast: it reapplies the wallet theme when the
 * intent carries a non-empty new account id and the skip-mobile-settings preference is off; every
 * other action does nothing.
 */
package ru.quasano.money.view.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.lifecycle.WalletThemeApplier

import ru.quasano.money.App

class LoadMobileSettingsBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val actionIntent = intent?.action
        when(actionIntent) {
            "ru.quasano.money.action.CURRENT_ACCOUNT_CHANGED" -> {
                val newWalletName = intent?.getStringExtra("ru.quasano.money.extra.NEW_ACCOUNT_ID")
                if (!newWalletName.isNullOrEmpty() && !App.getAppSettings().skipMobileSettingsLoadPreference().value) {
                    WalletThemeApplier.apply(context)
                }
            }
        }

    }
}
