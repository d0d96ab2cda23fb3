/*
 * Builds a ValleLorDependencies instance from the URL opener, preferences and dialogs controller
 * given to the constructor, plus components held in global holders. Each createComponent call
 * returns a new anonymous object. The app component is fetched once, when that object is created.
 * The analytics client, controller and offers integration are getters that are evaluated again on
 * every access.
 */
package app.marketing

import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import app.common.action.Runners
import app.di4.AppComponent
import app.remoteconfig.RemoteConfigProvider
import app.resources.third.UrlOpener
import marketing.suggestion.ValleLorController
import offersintegration.OffersIntegration
import offersintegration.OffersIntegrationImpl
import ru.quasano.money.core.utils.Async
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.vallelor.ValleLorIntegrationImpl
import ru.quasano.money.offers.di.OffersFeatureComponentHolder
import ru.quasano.money.utils.dialogscontroller.DialogsController

class ValleLorComponentFactory(
    private val webManager: UrlOpener,
    private val prefs: AppPreferences,
    private val applicationConfig: RemoteConfigProvider,
    private val dialogsController: DialogsController
) {
    fun createComponent(): ValleLorDependencies {
        return object : ValleLorDependencies {

            /**
             * Resolved once, when the dependencies object is created, rather than on each
             * analytics read.
             */
            private val appComponent: AppComponent =
                CommonFeatureComponentHolder.getComponent()

            private val scheduler: Runners = Async.getScheduler()

            override val analyticsSender: AnalyticsListener
                get() = appComponent.provideAnalyticsClient()

            /**
             * This is a getter, not a stored value: each read builds a new ValleLorIntegrationImpl
             * around the factory's URL opener and dialogs controller.
             */
            override val integration: ValleLorController
                get() = ValleLorIntegrationImpl(
                    webManager = webManager,
                    dialogsController = dialogsController
                )

            /**
             * Also a getter, so OffersFeatureComponentHolder is consulted on every read rather
             * than when the dependencies object is built.
             */
            override val offersIntegration: OffersIntegration
                get() = OffersIntegrationImpl(
                    OffersFeatureComponentHolder.getDependencies().cardsRepository
                )

            override val prefs = this@ValleLorComponentFactory.prefs
        }
    }
}
