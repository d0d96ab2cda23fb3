package app.di4

import analytics4.CrashReporter
import dagger.Module
import dagger.Provides

@Module
internal class ConfigurationModule {
    /**
     * Unscoped, so every injection calls CrashReporter.create() again.
     */
    @Provides
    fun provideConfiguration(): CrashReporter {
        return CrashReporter.create()
    }
}
