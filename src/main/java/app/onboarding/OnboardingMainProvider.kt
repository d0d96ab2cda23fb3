/*
 * Abstracts where the onboarding main fragment instance comes from.
 */
package app.onboarding

import ru.quasano.money.onboarding.main.OnboardingMainFragment

interface OnboardingMainProvider {
    val mainFragment: OnboardingMainFragment
}
