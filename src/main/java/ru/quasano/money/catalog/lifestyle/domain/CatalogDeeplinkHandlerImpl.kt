/*
 * Resolves catalog deeplinks using remote config for games and the brandlink API for links. The
 * game list is filtered and adjusted once, on first use, and then searched by id. A game that is
 * found is reported to analytics before it is handed to the caller. Brand links are built from a
 * fetched token on the background runner.
 */
package ru.quasano.money.catalog.lifestyle.domain

import account.AccountProvider
import analytics4.AnalyticsListener
import api.error.Failure
import api.result.Outcome
import app.remoteconfig.RemoteConfigProvider
import catalog.lifestyle.toMarketingEvent
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.catalog.integration.IntegrationApiServiceProvider
import ru.quasano.money.core.utils.Async
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.remoteconfig.model.LifestyleGame

internal class CatalogDeeplinkHandlerImpl(
    private val applicationConfig: RemoteConfigProvider,
    private val accountProvider: AccountProvider,
    private val analyticsSender: AnalyticsListener,
    private val integrationApiServiceProvider: IntegrationApiServiceProvider
) : CatalogDeeplinkHandler {

    /**
     * The config is read only on first access, so later config changes are not seen.
     */
    private val availableConfigGames: List<LifestyleGame> by lazy {
        applicationConfig.formats
            .games
            .filter { game ->
                game.isEnabled
            }.map { game ->
                if (game.id == GameId.MEMORIA) {
                    // For MEMORIA the account number is appended directly, so a url ending in "x="
                    // with account number "123" becomes "x=123". A null account throws when the
                    // list is first built.
                    game.copy(
                        url = game.url + accountProvider.account!!.accountNumber
                    )
                } else {
                    game
                }
            }
    }

    /**
     * The request runs on the background runner, and so do the callbacks.
     */
    override fun loadCashbackBrandLink(
        onLinkLoaded: (String) -> Unit,
        onLoadFailed: (Failure) -> Unit
    ) {
        // The token is fetched through the injected provider, so its cached service is reused
        // across calls.
        Async.getScheduler().backgroundRunner.invoke {
            when (val result = integrationApiServiceProvider.getService().fetchToken()) {
                is Outcome.Success -> {
                    // This is the same address format that openBrandLink builds.
                    val modelUrl = "https://yam.all.promo/?token=${result.value.authorizationToken}"
                    onLinkLoaded.invoke(modelUrl)
                }
                is Outcome.Failure -> onLoadFailed.invoke(result.error)
            }
        }
    }

    /**
     * find returns the first match, so if enabled games share an id, the earliest one in the
     * config wins.
     */
    override fun handleGame(id: GameId, onGameReady: (LifestyleGame) -> Unit, onGameNotFound: () -> Unit) {
        availableConfigGames
            .find { it.id == id }
            ?.let { game ->
                analyticsSender.onEvent(AnalyticsEvent(game.id.toMarketingEvent()))
                // The analytics event is sent before the callback runs.
                onGameReady(game)
            }
            ?: onGameNotFound()
    }

    companion object {
    }
}
