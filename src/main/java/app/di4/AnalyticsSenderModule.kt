/*
 * Exposes the App's analyticsListener as AnalyticsListener, reading that property again on every
 * injection since the binding is unscoped.
 */
package app.di4

import analytics4.AnalyticsListener
import dagger.Module
import dagger.Provides
import ru.quasano.money.App

@Module
internal class AnalyticsSenderModule {
    @Provides
    fun provideAnalyticsSender(app: App): AnalyticsListener {
        return app.analyticsListener
    }
}
