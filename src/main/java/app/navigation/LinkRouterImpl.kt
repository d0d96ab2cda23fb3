/*
 * Implements LinkRouter by delegating. URLs go to UrlOpener, identification to
 * IdentificationStatusesNavigator, and version strings to the RemoteConfigProvider settings.
 * Intents come from the LoginActivity and CashbackPerCheckWebViewActivity factories. Loyalty
 * lookups and the web check read the global PrideRelFeatureComponentHolder.api and
 * App.getAccountManager() on every call instead of constructor dependencies.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.identification.navigation.IdentificationStatusesNavigator
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import app.utils.extensions.isCredentialsAvailable
import ru.quasano.money.App
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.cashback.domain.CheckCashbackStartSource
import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource

/**
 * Единообразный интерфейс для получения интентов для перехода в
 * экраны различных частей приложения (LoginActivity, Identification и т. д.)
 */
class LinkRouterImpl(
    private val webManager: UrlOpener,
    private val applicationConfig: RemoteConfigProvider,
    private val identificationStatusesIntegration: IdentificationStatusesNavigator
) : LinkRouter {

    override fun identificationIntent(context: Context): Intent =
        identificationStatusesIntegration.createStatusesIntent(context)

    /**
     * External and in-app opening differ only in which UrlOpener method is called.
     */
    override fun openUrl(context: Context, url: String) {
        webManager.openExternal(context, url)
    }

    override fun openUrlInApp(context: Context, url: String) {
        webManager.openInternal(context, url)
    }

    override fun getConfigValue(): String? =
        applicationConfig.settings.version

    /**
     * Always starts the LOGIN process; method is forwarded unchanged.
     */
    override fun loginIntent(context: Context, method: String) = LoginActivity.createIntent(
        context, ProcessType.LOGIN, method
    )

    override fun getLoyaltyTitle(): String =
        PrideRelFeatureComponentHolder.api
            .getFragments()
            .cardsLauncherTag

    /**
     * The start source travels as the CASHBACK_SECTION ordinal, so reordering
     * CheckCashbackStartSource changes the number the activity receives.
     */
    override fun cashbackIntent(context: Context, url: String): Intent =
        CashbackPerCheckWebViewActivity.createIntent(
            context,
            url,
            CheckCashbackStartSource.CASHBACK_SECTION.ordinal
        )

    /**
     * Same ordinal encoding, here with LoyaltyCardListScreenStartSource.CASHBACK_SCREEN.
     */
    override fun cashbackCardsFragment(): Fragment =
        PrideRelFeatureComponentHolder.api
            .getFragments()
            .createCardsLauncherFragment(LoyaltyCardListScreenStartSource.CASHBACK_SCREEN.ordinal)

    override fun getVersionName(): String? =
        applicationConfig.settings.versionName

    /**
     * True only when the account manager lists no accounts and the activity has no credentials;
     * for example, one existing account makes it false.
     */
    override fun isWebAvailable(activity: Activity):Boolean =
        App.getAccountManager().accounts.isEmpty() && !activity.isCredentialsAvailable
}
