/*
 * Wires the JaldaLin screen: remote config and preferences feed JaldaLinStateMapperImpl, which the
 * view model factory receives together with the analytics listener and the singleton FlagHolder. A
 * navigation.Navigator binding also lives here.
 */
package app.di4

import account.prefs.AppPreferences
import analytics4.AnalyticsListener
import app.remoteconfig.RemoteConfigProvider
import app.auth.jaldalin.JaldaLinStateMapper
import app.auth.jaldalin.JaldaLinStateMapperImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable
import flags.FlagHolder
import navigation.Navigator
import navigation.NavigatorImpl
import ru.quasano.money.auth.jaldaLin.impl.JaldaLinViewModelFactory

@Module
internal class JaldaLinModule {
    @Reusable
    @Provides
    fun provideJaldaLinInteractor(applicationConfig: RemoteConfigProvider, prefs: AppPreferences): JaldaLinStateMapper {
        return JaldaLinStateMapperImpl(
            applicationConfig,
            prefs
        )
    }

    @Reusable
    @Provides
    fun provideEntryMethodStorage(): Navigator {
        return NavigatorImpl()
    }

    /**
     * Unscoped, so each request builds a new factory, though the mapper it receives may be a
     * reused instance because that binding is Reusable.
     */
    @Provides
    fun provideJaldaLinViewModelFactory(
        analyticsSender: AnalyticsListener,
        interactor: JaldaLinStateMapper,
        analyticsEntryMethodRepository: FlagHolder,
    ): JaldaLinViewModelFactory {
        return JaldaLinViewModelFactory(
            analyticsSender,
            interactor,
            analyticsEntryMethodRepository,
        )
    }

}
