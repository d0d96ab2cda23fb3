/*
 * Navigation contract for the currency exchange feature: it reports availability, builds an entry
 * intent, opens details for an entity, shows a details dialog that reports to a FingerprintView
 * listener, and closes.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentManager

import app.common.base.FingerprintView

import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity

interface ExchangeNavigator {
    fun isAvailable(): Boolean
    fun createIntent(context: Context): Intent
    fun openExchangeDetails(activity: Activity, detailsEntity: CurrencyExchangeDetailsEntity)
    fun showDetailsDialog(fragmentManager: FragmentManager, listener: FingerprintView)
    fun close()
}
