/*
 * Gives read and write access to the current onboarding screen state.
 */
package onboarding.main

import ru.quasano.money.onboarding.main.OnboardingMain

interface OnboardingMainStateHolder {

    fun getState(): OnboardingMain.State

    fun setState(state: OnboardingMain.State)
}
