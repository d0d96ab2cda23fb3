/*
 * Keeps the onboarding state in one plain field. setState replaces it and getState returns it, and
 * it starts as Loading(true) until the first setState.
 */
package onboarding.main

import ru.quasano.money.onboarding.main.OnboardingMain

class OnboardingMainStateHolderImpl : OnboardingMainStateHolder {

    private var state: OnboardingMain.State = OnboardingMain.State.Loading(true)

    override fun getState(): OnboardingMain.State {
        return state
    }

    override fun setState(state: OnboardingMain.State) {
        this.state = state
    }
}
