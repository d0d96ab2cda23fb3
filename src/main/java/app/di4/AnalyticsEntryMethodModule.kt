package app.di4

import dagger.Module
import dagger.Provides
import flags.FlagHolder
import flags.FlagHolderImpl
import javax.inject.Singleton

/**
 * Holds the flag repository that JaldaLinModule injects as FlagHolder.
 */
@Module
internal class AnalyticsEntryMethodModule {

    /**
     * Singleton so every consumer reads and writes the same flag state.
     */
    @Singleton
    @Provides
    fun provideEntryMethodRepository(): FlagHolder {
        return FlagHolderImpl()
    }

}
