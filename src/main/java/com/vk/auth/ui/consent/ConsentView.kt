package com.vk.auth.ui.consent

import com.vk.auth.main.TermsLink

/**
 * Реализация View должна отображать [VkConsentScreenContract.Data] пользователю, а также обрабатывать взаимодействие
 * с пользователем и ошибки для дальнейшей обработки в [ConsentPresenter].
 */
internal interface ConsentView {

    fun showLoading()

    fun hideLoading()

    fun showError()

    /**
     * Called only when there is more than one app to choose from.
     */
    fun showSelectionHint()

    /**
     * Used to show information about service and customLinkProvider to change default ones.
     */
    fun setServiceInfo(
        serviceName: String,
        serviceIcon: ServiceIcon,
        miniApp: Boolean,
        customLinkProvider: (() -> List<TermsLink>)?
    )

    fun setConsentDescription(description: String)

    /**
     * Called again after every selection change with the full list.
     */
    fun setApps(apps: List<ConsentAppUI>)

    /**
     * Replaces the shown scopes with the given list.
     */
    fun setScopes(scopes: List<ScopeUI>)

}
