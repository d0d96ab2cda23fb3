/*
 * Assembles the onboarding identification ViewModel. An executor backed by the citizenship
 * repository and an executor backed by remote config are joined in one CommandRouter. The router's
 * bound execute function is handed to d as the command processor, next to the reducer and both
 * dispatchers. The initial value pairs the Loading state with an IdentificationInfoCommand whose
 * result mapInfoResponse maps.
 */
package ru.quasano.money.identification.onboarding.di

import androidx.lifecycle.ViewModel
import app.commands2.BooleanCommandExecutor
import app.commands2.IdentificationInfoCommand
import app.commands2.IdentificationInfoCommandExecutor
import app.remoteconfig.RemoteConfigProvider
import kotlinx.coroutines.CoroutineDispatcher
import app.identification.onboarding.CommandRouter
import app.identification.onboarding.mapInfoResponse
import identification.data.CitizenshipRepository
import ru.quasano.money.identification.onboarding.OnboardingIdentificationAction
import ru.quasano.money.identification.onboarding.OnboardingIdentificationState
import ru.quasano.money.identification.onboarding.impl.OnboardingIdentificationBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.i_2

internal class OnboardingIdentificationModule {

    fun viewModel(
        identificationInfoRepository: CitizenshipRepository,
        applicationConfig: RemoteConfigProvider,
        defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
    ): ViewModel {
        val identificationInfoCommandExecutor = IdentificationInfoCommandExecutor<OnboardingIdentificationAction>(
            identificationInfoRepository,
        )

        val booleanCommandExecutor = BooleanCommandExecutor<OnboardingIdentificationAction>(applicationConfig)

        // The router is built inside each viewModel call, so every ViewModel gets fresh executors
        // and shares none with another instance.
        val router = CommandRouter(
            identificationInfoCommandExecutor,
            booleanCommandExecutor,
        )

        return d(
            name = "onboardingIdentification",
            initial = i_2.c(
                OnboardingIdentificationState.Loading,
                IdentificationInfoCommand(::mapInfoResponse)
            ),
            logic = OnboardingIdentificationBusinessLogic(),
            commandProcessor = router::execute,
            ioDispatcher = ioDispatcher,
            defaultDispatcher = defaultDispatcher
        )
    }

    companion object
}
