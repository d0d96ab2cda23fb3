/*
 * Dagger-facing component for the web view feature. It injects WebViewDefaultActivity and, as a
 * NavigatorProvider, exposes navigation. create builds it from FeatureDependencies through the
 * generated DaggerWebComponent builder.
 */
package ru.quasano.money.web.di

import app.di.auth.FeatureDependencies
import app.di.auth.NavigatorProvider
import ru.quasano.money.web.webview.WebViewDefaultActivity

interface WebViewComponent : NavigatorProvider {

    fun inject(activity: WebViewDefaultActivity)

    companion object {

        fun create(dependencies: FeatureDependencies): WebViewComponent {
            return DaggerWebComponent.builder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
