/*
 * Builds the SBP settings pieces by hand: createInteractor makes an SbpAvailabilityChecker from
 * the account provider, the remote config's isLoaded value and the transfer repository.
 * createViewModel takes that interactor and passes it to e under the key "SbpSettings", along with
 * State.Hidden and an SbpSettingsBusinessLogic built over it, so the interactor must be created
 * first.
 */
package ru.quasano.money.settings.sbp.di

import account.AccountProvider
import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.settings.sbp.impl.SbpSettingsBusinessLogic
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import app.transfers.sbp2.SbpAvailabilityChecker
import app.transfers.sbp2.SbpAvailabilitySource
import ru.quasano.money.settings.sbp.SbpSettingsContract.Action
import ru.quasano.money.settings.sbp.SbpSettingsContract.Effect
import ru.quasano.money.settings.sbp.SbpSettingsContract.State
import transfer.options.TransferApiRepository

class SbpSettingsModule  {
    fun createInteractor(
        accountProvider: AccountProvider,
        applicationConfig: RemoteConfigProvider,
        transferApiRepository: TransferApiRepository,
    ): SbpAvailabilitySource = SbpAvailabilityChecker(
        accountProvider = accountProvider,
        applicationConfig = applicationConfig.isLoaded,
        transferApiRepository = transferApiRepository
    )

    fun createViewModel(
        interactor: SbpAvailabilitySource,
    ): ViewModel = e<State, Action, Effect>(
        "SbpSettings",
        {
            f.a<State, Action>(State.Hidden) {
                f {
                    interactor.loadIdentificationState()
                }

                // hands the builder's current state to the runtime's b() callback
                f {
                    this@e.b()(this@a.c())
                }
            }
        },
        {
            // The business logic gets the b(), a() and c() values of the enclosing scope plus the
            // same interactor.
            SbpSettingsBusinessLogic(b(), a(), c(), interactor)
        }
    )

    companion object
}
