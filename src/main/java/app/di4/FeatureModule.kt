/*
 * Binds WalletNavigator to one AppNavigator per component, created on first request and reused
 * afterwards.
 */
package app.di4

import app.navigation2.AppNavigator
import app.push.integration.WalletNavigator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class FeatureModule {

    @Singleton
    @Provides
    fun provideFeature(): WalletNavigator {
        return AppNavigator()
    }
}
