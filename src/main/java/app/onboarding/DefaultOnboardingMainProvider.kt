/*
 * Supplies the onboarding main fragment, creating a new instance on every read.
 */
package app.onboarding

import ru.quasano.money.onboarding.main.OnboardingMainFragment

class DefaultOnboardingMainProvider : OnboardingMainProvider {

    override val mainFragment get() = OnboardingMainFragment.newInstance()
}
