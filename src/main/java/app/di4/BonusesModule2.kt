/*
 * Provides a ProfileLoader built on ProfileRepository and a BonusesViewModelFactory that receives
 * that loader, so the view model factory depends on the first provider's result.
 */
package app.di4

import ru.quasano.money.zalbeVel.bonuses.impl.BonusesViewModelFactory
import wallet.api.services.ProfileRepository
import profile.ProfileLoader
import profile.ProfileLoaderImpl

class BonusesModule {

    fun provideBonusesInteractor(
        profileApiRepository: ProfileRepository
    ): ProfileLoader {
        return ProfileLoaderImpl(profileApiRepository)
    }

    fun provideBonusesViewModelFactory(
        interactor: ProfileLoader
    ): BonusesViewModelFactory {
        return BonusesViewModelFactory(
            interactor
        )
    }
}
