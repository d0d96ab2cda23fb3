/*
 * Implements cashback navigation by delegating each call. Page opening goes to the URL opener,
 * links are read from remote config settings, and the enabled flag comes from a use case.
 */
package app.cashback.web

import android.app.Activity
import api.result.Outcome
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import ru.quasano.money.cashback.IsCashbackEnabledUseCase

class CashbackNavigationImpl(
    private val isCashbackEnabledUseCase: IsCashbackEnabledUseCase,
    private val webManager: UrlOpener,
    private val applicationConfig: RemoteConfigProvider,
): CashbackNavigation {
    override fun openWebPage(activity: Activity, url: String) {
        webManager.openInternal(activity, url)
    }

    override fun openExternalLink(activity: Activity, url: String) {
        webManager.openExternal(activity, url)
    }

    /**
     * Unlike the help and support URLs, this one is nullable, so callers must handle a missing
     * terms link.
     */
    override fun getTermsUrl(): String? = applicationConfig.settings.chooseMonthCategoriesLegalTerms

    /**
     * The use case is called with Unit and its Outcome is passed back unchanged.
     */
    override fun getIsCashbackEnabled(): Outcome<Boolean> = isCashbackEnabledUseCase(Unit)

    override fun getHelpUrl(): String = applicationConfig.settings.bonusPartners

    override fun getSupportUrl(): String = applicationConfig.settings.support
}
