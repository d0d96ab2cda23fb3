/*
 * Keeps the cards feature component in a ComponentHolder whose factory is
 * CardsFeatureComponent.createComponent; init sets the dependency provider, and api and component
 * read from the delegate on each access.
 */
package ru.quasano.money.cards.di

import app.cards.navigation.AppDependencies
import app.cards.navigation.ComponentDependencies
import component.holder.ComponentHolder

object CardsFeatureComponentHolder {

    private val componentHolderDelegate =
            ComponentHolder<ComponentDependencies, AppDependencies,
                    CardsFeatureComponent> { dependencies -> CardsFeatureComponent.createComponent(dependencies) }

    val api: ComponentDependencies
        get() = componentHolderDelegate.get()

    val component: CardsFeatureComponent
        get() = componentHolderDelegate.component

    fun init(function: () -> AppDependencies) {
        // Only the lambda is stored; it is not called here.
        componentHolderDelegate.dependencyProvider = function
    }
}
