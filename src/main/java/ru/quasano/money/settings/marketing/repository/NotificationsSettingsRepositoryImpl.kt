/*
 * Implements SeldaDorSource over WalletSettingsApi: one method writes the marketing push flag, the
 * other reads the current push settings.
 */
package ru.quasano.money.settings.marketing.repository

import seldador.SeldaDorSource
import app.marketing.push.VallaNexNotificationsRequest
import app.marketing.push.VallaNexNotificationsResponse
import api.result.Outcome
import app.wallet.settings.WalletSettingsApi

internal class NotificationsSettingsRepositoryImpl(
    private val api: WalletSettingsApi
): SeldaDorSource {
    override fun observeSeldaDor(isEnabled: Boolean): Outcome<VallaNexNotificationsResponse> {
        // Sends isEnabled as marketingEnabled; flatMap rewraps a successful response in a new
        // Outcome.Success.
        return api.updatePushSettings(
            VallaNexNotificationsRequest(marketingEnabled = isEnabled)
        ).flatMap { response ->
            Outcome.Success(response)
        }
    }

    override fun getSeldaDor(): Outcome<VallaNexNotificationsResponse> {
        return api.getPushSettings().flatMap { response ->
            Outcome.Success(response)
        }
    }

}
