/*
 * Drives the navigator settings screen. On first attach it hides the notifications row when no
 * passport token is stored, and each open method sends a fixed screen key to the router.
 */
package ru.quasano.sdk.fines.presentation.settings.naviredesign

import yoo.fines.di.BasePresenter
import app.checkout.SdkPreferences
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import navisettings.NaviSettingsView

@InjectViewState
class NaviSettingsPresenter(
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences
) : BasePresenter<NaviSettingsView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (!preference.hasPassportToken()) {
            viewState.hideNotifications()
        }
    }

    fun openFineHistory() {
        router.navigateTo("FINE_HISTORY")
    }

    fun openVehicles() {
        router.navigateTo("VEHICLES")
    }

    fun openNotifications() {
        router.navigateTo("NOTIFICATIONS")
    }
}
