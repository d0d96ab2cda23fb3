/*
 * Singleton Dagger component built from the analytics sender and entry-method modules; the builder
 * must receive the App through setApplication before build, because AnalyticsSenderModule reads
 * from it.
 */
package app.di4

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.quasano.money.App

@Component(modules = [AnalyticsSenderModule::class, AnalyticsEntryMethodModule::class])
@Singleton
interface AppComponent2 {
    fun inject(app: App)

    @Component.Builder
    interface Builder {
        fun build(): AppComponent2

        @BindsInstance
        fun setApplication(application: App): Builder
    }
}
