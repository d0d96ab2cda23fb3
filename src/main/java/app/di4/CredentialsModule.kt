/*
 * Binds FlagChecker as one instance per component whose isAvailable asks
 * Credentials.isKeyAvailable on every call, so the answer is never cached.
 */
package app.di4

import app.push.integration.FlagChecker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.quasano.money.utils.secure.Credentials

@Module
internal class CredentialsModule {

    @Singleton
    @Provides
    fun provideCredentialsChecker() : FlagChecker {
        return CredentialsCheckerImpl()
    }

    private class CredentialsCheckerImpl : FlagChecker {
        override fun isAvailable(): Boolean {
            return Credentials.isKeyAvailable()
        }
    }
}
