/*
 * Process-wide holder for the web view feature component. It delegates creation and caching to a
 * ComponentHolder that builds WebViewComponent from the FeatureDependencies its provider returns.
 * The component is exposed either as a plain NavigatorProvider or with its inject method.
 */
package ru.quasano.money.web.di

import app.di.auth.FeatureDependencies
import app.di.auth.NavigatorProvider
import component.holder.ComponentHolder

object WebViewFeatureComponentHolder {

    private val componentHolderDelegate = ComponentHolder<NavigatorProvider, FeatureDependencies, WebViewComponent> {
        WebViewComponent.create(it)
    }

    fun getComponent(): NavigatorProvider = componentHolderDelegate.get()
    fun getWebViewComponent(): WebViewComponent = componentHolderDelegate.component
    /**
     * The provider given here is what the delegate calls to get the FeatureDependencies handed to
     * WebViewComponent.create.
     */
    fun setDependenciesProvider(provider: () -> FeatureDependencies) {
        componentHolderDelegate.dependencyProvider = provider
    }
}
