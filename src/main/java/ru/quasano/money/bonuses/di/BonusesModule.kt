/*
 * Dagger module that builds the bonuses ViewModel. createInteractor wraps the ProfileRepository in
 * a ProfileActionSource, and provideViewModel takes that ActionSource together with an
 * AnalyticsListener, hands both to the BonusesBusinessLogic and AnalyticsReducer it constructs,
 * and uses BonusContent.Empty as the starting content.
 */
package ru.quasano.money.bonuses.di

import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import app.bonus.BonusContent
import app.bonus.BonusAction
import app.bonus.LoaderState
import dagger.Module
import dagger.Provides
import wallet.points.ActionSource
import wallet.points.AnalyticsReducer
import wallet.points.ProfileActionSource
import ru.quasano.money.bonuses.impl.BonusesBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import wallet.api.services.ProfileRepository

@Module
public class BonusesModule {

    @Provides
    fun provideViewModel(
            interactor: ActionSource,
            analyticsSender: AnalyticsListener
    ): ViewModel {
        return e<BonusContent, BonusAction, LoaderState>(
                "Bonuses",
                {
                    // Starts in the initial state and waits for the first action produced from it
                    f_2.a(BonusContent.Empty) {
                        f { this@e.b()(this@a.c()) }
                    }
                },
                {
                    // The business logic gets the injected interactor plus three values from the
                    // enclosing scope, and is then wrapped together with the analytics sender.
                    AnalyticsReducer(
                            analyticsSender,
                            BonusesBusinessLogic(b(), a(), c(), interactor)
                    )
                }
        )
    }

    @Provides
    fun createInteractor(profileApiRepository: ProfileRepository): ActionSource {
        return ProfileActionSource(profileApiRepository)
    }

    companion object
}
