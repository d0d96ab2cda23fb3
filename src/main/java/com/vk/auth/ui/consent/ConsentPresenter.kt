package com.vk.auth.ui.consent

import com.vk.auth.main.LegalInfoOpenerDelegate

/**
 * Создание и изменение состояния [ConsentView] при появлении и исчезновении.
 */
internal interface ConsentPresenter {

    /**
     * When [ConsentView] resumes and set up in consent.
     */
    fun onResume()

    /**
     * When [ConsentView] pause and consent finished.
     */
    fun onPause()

    /**
     * Needs for open urls from [ConsentView].
     */
    fun setLegalInfoOpenerDelegate(legalInfoOpenerDelegate: LegalInfoOpenerDelegate)

    /**
     * Text links delegate.
     */
    fun openLink(link: String)

    /**
     * Replaces the data shown and refreshes links, service info and app list.
     */
    fun updateConsentData(consentData: VkConsentScreenContract.Data)

    /**
     * Loads scopes of the selected app, or of the first app when none is selected.
     */
    fun loadScopes()

    /**
     * Marks this app as the only selected one and loads its scopes.
     */
    fun selectApp(app: ConsentAppUI)

}
