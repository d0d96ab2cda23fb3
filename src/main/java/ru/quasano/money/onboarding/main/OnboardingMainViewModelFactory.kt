/*
 * Builds the onboarding main screen's view model for ViewModelProvider as a RuntimeViewModel keyed
 * "onboardingMain". The first lambda restores the last saved state from the state holder, and the
 * second wires the business logic inside an analytics reducer. Each state the view model publishes
 * is written back to the same holder, so the holder both seeds and records the screen state.
 */
package ru.quasano.money.onboarding.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import onboarding.main.OnboardingMainAnalyticsReducer
import onboarding.main.OnboardingMainInteractor
import onboarding.main.OnboardingMainStateHolder
import ru.quasano.money.onboarding.main.impl.OnboardingMainBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class OnboardingMainViewModelFactory(
    private val interactor: OnboardingMainInteractor,
    private val stateRepository: OnboardingMainStateHolder,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked, so the caller must ask for a class that a RuntimeViewModel can
     * satisfy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = RuntimeViewModel<OnboardingMain.State, OnboardingMainEvent, OnboardingMainAction>(
            "onboardingMain",
            {
                // A restored content state never starts with the theme-changed flag set
                val state: OnboardingMain.State = stateRepository.getState()
                    .let { state ->
                        if (state is OnboardingMain.State.Content) {
                            state.copy(isThemeChanged = false)
                        } else {
                            // Loading and all other non-Content states come back unchanged.
                            state
                        }
                    }

                f_2.a(state) {
                    f {
                        this@RuntimeViewModel.b()(state)
                    }
                    // Only a restored Loading state adds a second block that calls
                    // interactor.refresh(); Content and other states get just the first block.
                    if (state is OnboardingMain.State.Loading) {
                        f { interactor.refresh() }
                    }
                }
            },
            {
                // The analytics reducer receives analyticsSender together with the business logic
                // it wraps; the interactor passed in is the same instance the refresh above uses.
                OnboardingMainAnalyticsReducer(
                    analyticsSender,
                    OnboardingMainBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }
        )
        // Every new state is kept so the screen can be restored later
        viewModel.h().observeForever { state ->
            stateRepository.setState(state)
        }
        return viewModel as T
    }

    companion object
}
