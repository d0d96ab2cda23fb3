/*
 * Builds the view models for the hard and soft update screens from remote-config experiment texts,
 * the offers repository and an analytics sender. Both methods take the cards repository from
 * OffersFeatureComponentHolder and wrap it in an OfferCommandExecutor. Each wraps a new
 * MigrationUpdateReducer in an AnalyticsReducer tagged with a category, then passes a screen key,
 * a starting value, the reducer's reduce and the executor's invoke to d. The hard screen uses the
 * required texts; the soft screen uses the recommended ones.
 */
package ru.quasano.money.migration_update.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import migration.update.reducer.AnalyticsReducer
import migration.update.reducer.MigrationUpdateReducer
import migration.update.reducer.OfferCommandExecutor
import migration.update.reducer.toAction
import offers.command.LoadOffersCommand
import account.prefs.AppPreferences
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.migration_update.MigrationUpdateState
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2

class MigrationUpdateModule {

    /**
     * Picks the starting value from the current account preference. When it is null or empty, the
     * screen starts as Content with no command. Otherwise it starts as Loading, paired with a
     * LoadOffersCommand whose results are mapped through toAction.
     */
    fun blockViewModel(
        applicationConfig: RemoteConfigProvider,
        analyticsSender: AnalyticsListener,
        prefs: AppPreferences,
    ): ViewModel {
        val offersApiRepository = OffersFeatureComponentHolder.getDependencies().cardsRepository
        val commandExecutor = OfferCommandExecutor(offersApiRepository)
        // The "Hard" category sets this screen's analytics apart from softViewModel's "Soft".
        val analyticsReducer = AnalyticsReducer(
            analyticsCategory = "Hard",
            analyticsSender = analyticsSender,
            businessLogic = MigrationUpdateReducer()
        )
        val experiments = applicationConfig.experiments
        // The "hardUpdate" key, the starting value and the reduce and invoke references are passed
        // to d in this order.
        return d(
            "hardUpdate",
            if (prefs.currentAccountPreference().value.isNullOrEmpty()) {
                i_2.a(
                    MigrationUpdateState.Content(
                        title = experiments.requiredTitle,
                        subtitle = experiments.requiredSubtitle,
                        features = experiments.requiredFeatures,
                        packageName = experiments.updatePackageName
                    )
                )
            } else {
                i_2.c(
                    MigrationUpdateState.Loading(
                        title = experiments.requiredTitle,
                        subtitle = experiments.requiredSubtitle,
                        features = experiments.requiredFeatures,
                        packageName = experiments.updatePackageName
                    ),
                    LoadOffersCommand(
                        place = OfferPlaceType.APP_BLOCKING_SCREEN,
                        transform = ::toAction
                    )
                )
            },
            analyticsReducer::reduce,
            commandExecutor::invoke
        )
    }

    /**
     * Unlike blockViewModel, this method has no account check and always starts in Loading with an
     * offers load. It still requests the APP_BLOCKING_SCREEN placement.
     */
    fun softViewModel(
        applicationConfig: RemoteConfigProvider,
        analyticsSender: AnalyticsListener
    ): ViewModel {
        val offersApiRepository = OffersFeatureComponentHolder.getDependencies().cardsRepository
        val commandExecutor = OfferCommandExecutor(offersApiRepository)
        val analyticsReducer = AnalyticsReducer(
            analyticsCategory = "Soft",
            analyticsSender = analyticsSender,
            businessLogic = MigrationUpdateReducer()
        )
        val experiments = applicationConfig.experiments
        return d(
            "softUpdate",
            i_2.c(
                MigrationUpdateState.Loading(
                    title = experiments.recommendedTitle,
                    subtitle = experiments.recommendedSubtitle,
                    features = experiments.recommendedFeatures,
                    packageName = experiments.updatePackageName
                ),
                LoadOffersCommand(
                    place = OfferPlaceType.APP_BLOCKING_SCREEN,
                    transform = ::toAction
                )
            ),
            analyticsReducer::reduce,
            commandExecutor::invoke
        )
    }

    companion object
}
