/*
 * Declares the Dagger component that builds the onboarding graph from the main and API modules
 * plus AppDependencies supplied from outside, and injects the main activity and fragment.
 */
package ru.quasano.money.onboarding.di

import dagger.Component
import app.onboarding.AppDependencies
import app.onboarding.OnboardingProvider
import ru.quasano.money.onboarding.di.modules.OnboardingApiModule
import ru.quasano.money.onboarding.di.modules.OnboardingMainModule
import ru.quasano.money.onboarding.main.OnboardingMainActivity
import ru.quasano.money.onboarding.main.OnboardingMainFragment

@Component(
    modules = [
        OnboardingMainModule::class,
        OnboardingApiModule::class
    ],
    dependencies = [AppDependencies::class]
)
interface OnboardingFeatureComponent : OnboardingProvider {
    fun inject(activity: OnboardingMainActivity)
    fun inject(fragment: OnboardingMainFragment)

    companion object OnboardingFeatureComponentFactory {
        // Hands the given dependencies to the generated builder, so a component can only be built
        // once AppDependencies is at hand.
        fun createComponent(onboardingFeatureDependencies: AppDependencies): OnboardingFeatureComponent =
            DaggerOnboardingComponent.builder()
                .setDependencies(onboardingFeatureDependencies)
                .build()
    }
}
