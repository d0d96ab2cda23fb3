/*
 * Drives the consent screen: it holds the current consent data, turns its apps into selectable
 * rows and loads the selected app's scopes into the view. The view is updated only between
 * onResume and onPause, which the started flag tracks. At any time, init and updateConsentData
 * pass links to the legal info delegate, but they push service info and rows only while started.
 * Selecting an app shows its description and starts one scope load, which cancels any earlier one.
 */
package com.vk.auth.ui.consent

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.utils.VkAuthScopeIconMapper
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

internal class ConsentPresenterImpl(
        context: Context,
        private val view: ConsentView
) : ConsentPresenter {

    /**
     * True between onResume and onPause; gates every row and service-info push from data changes
     * and every scope subscription.
     */
    private var started = false
    /**
     * The current scope load, replaced on each new load and disposed on pause.
     */
    private var disposable: Disposable? = null
    /**
     * Falls back to empty data when the auth flow gives no client info.
     */
    private var consentData: VkConsentScreenContract.Data = AuthLibBridge.authFlow?.fromAuthInfo()
        ?: VkConsentScreenContract.Data.empty()
    private var legalInfoOpenerDelegate = LegalInfoOpenerDelegate(context)

    /**
     * Row state shown in the view, rebuilt from consentData by updateApps and replaced on each
     * selection.
     */
    private var apps: List<ConsentAppUI> = listOf()

    init {
        // Runs before onResume, so started is false here and only the links are set.
        applyData(consentData)
    }

    private fun List<VkAuthAppScope>.mapScopes(): List<ScopeUI> = map { appScope ->
        ScopeUI(appScope.title, appScope.description, VkAuthScopeIconMapper.getScopeIcon(appScope))
    }

    /**
     * Resets every row to unselected, then selects the first app: three apps show the selection
     * hint and select the first, while zero apps show an error and load nothing.
     */
    private fun updateApps() {
        apps = consentData.apps.map { consentApp ->
            ConsentAppUI(
                consentApp = consentApp,
                isSelected = false
            )
        }
        view.setApps(apps)
        if (apps.size > 1) {
            view.showSelectionHint()
        }
        val app = apps.firstOrNull()
        when(app) {
            null -> view.showError()
            else -> selectApp(app)
        }
    }

    private fun applyData(data: VkConsentScreenContract.Data) {
        legalInfoOpenerDelegate.setLinks(
            data.termsUrl,
            data.privacyUrl,
            data.customLinkProvider
        )
        if (started) {
            view.setServiceInfo(
                consentData.serviceName,
                consentData.serviceIcon,
                consentData.miniApp,
                consentData.customLinkProvider
            )
            updateApps()
        }
    }

    private fun onScopesFinally() {
        view.hideLoading()
    }

    private fun onScopesSubscribed(subscription: Disposable) {
        view.showLoading()
    }

    private fun onScopesError(error: Throwable) {
        view.showError()
    }

    private fun onScopesLoaded(scopes: List<ScopeUI>) {
        view.setScopes(scopes)
    }

    private fun subscribeScopes(observable: Observable<List<VkAuthAppScope>>) {
        // Before onResume or after onPause nothing is subscribed, so neither loading state nor
        // scopes reach a paused view.
        if (!started) return
        // Cancelling the previous load keeps a slower earlier app's scopes from overwriting those
        // of the newly selected app.
        disposable?.dispose()
        disposable = observable
            .map { it.mapScopes() }
            .doOnSubscribe { onScopesSubscribed(it) }
            .doFinally { onScopesFinally() }
            .subscribe({ onScopesLoaded(it) }, { onScopesError(it) })
    }

    override fun onResume() {
        if (!consentData.miniApp) {
            RegistrationFunnel.trackConsentScreen()
        }
        // Set before updateApps so subscribeScopes does not skip the first app's scope load.
        started = true
        view.setServiceInfo(
            consentData.serviceName,
            consentData.serviceIcon,
            consentData.miniApp,
            consentData.customLinkProvider
        )
        updateApps()
    }

    override fun onPause() {
        started = false
        // Disposing here also triggers hideLoading through doFinally.
        disposable?.dispose()
        disposable = null
        if (!consentData.miniApp) {
            RegistrationFunnel.trackConsentScreenShown()
        }
    }

    override fun setLegalInfoOpenerDelegate(legalInfoOpenerDelegate: LegalInfoOpenerDelegate) {
        this.legalInfoOpenerDelegate = legalInfoOpenerDelegate
    }

    override fun openLink(link: String) {
        legalInfoOpenerDelegate.open(link)
    }

    override fun updateConsentData(consentData: VkConsentScreenContract.Data) {
        this.consentData = consentData
        legalInfoOpenerDelegate.setLinks(
            consentData.termsUrl,
            consentData.privacyUrl,
            consentData.customLinkProvider
        )
        if (started) {
            view.setServiceInfo(
                this.consentData.serviceName,
                this.consentData.serviceIcon,
                this.consentData.miniApp,
                this.consentData.customLinkProvider
            )
            updateApps()
        }
    }

    override fun loadScopes() {
        // Uses the selected row, else the first app in consentData; with no apps or no scope
        // provider nothing loads.
        val consentApp = apps.firstOrNull { it.isSelected }?.consentApp ?: consentData.apps.firstOrNull()
        consentApp?.scopesProvider?.invoke()?.let { subscribeScopes(it) }
    }

    override fun selectApp(app: ConsentAppUI) {
        // Rows are matched by equality of consentApp, so equal duplicates are all marked selected.
        apps = apps.map { it.copy(isSelected = it.consentApp == app.consentApp) }
        view.setApps(apps)
        val consentApp = app.consentApp
        view.setConsentDescription(consentApp.description)
        subscribeScopes(consentApp.scopesProvider.invoke())
    }

    companion object {

        /**
         * Builds minimal data from the client's app name and its icon56 drawable, with corner
         * radius disallowed.
         */
        private fun ClientUiInfo.fromAuthInfo(): VkConsentScreenContract.Data {
            return VkConsentScreenContract.Data.create(
                serviceName = this.appName,
                serviceIcon = ServiceIcon.DrawableIcon(this.icon56, false)
            )
        }

    }
}
