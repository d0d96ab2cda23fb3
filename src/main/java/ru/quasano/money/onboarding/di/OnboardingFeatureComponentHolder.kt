/*
 * Wraps a ComponentHolder that makes the onboarding component from AppDependencies through
 * createComponent; initialize stores the function that yields those dependencies, component
 * exposes the result as OnboardingProvider and onboardingComponent exposes it with its inject
 * methods.
 */
package ru.quasano.money.onboarding.di

import component.holder.ComponentHolder
import app.onboarding.AppDependencies
import app.onboarding.OnboardingProvider

object OnboardingFeatureComponentHolder {
    val component: OnboardingProvider
        get() = componentHolderDelegate.get()

    val onboardingComponent: OnboardingFeatureComponent
        get() = componentHolderDelegate.component

    fun initialize(onboardingFeatureDependenciesProvider: () -> AppDependencies) {
        componentHolderDelegate.dependencyProvider = onboardingFeatureDependenciesProvider
    }

    private val componentHolderDelegate =
        ComponentHolder<OnboardingProvider, AppDependencies, OnboardingFeatureComponent> { dependencies ->
            OnboardingFeatureComponent.createComponent(dependencies)
        }
}
