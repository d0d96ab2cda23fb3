/*
 * Provides the informer entry-point interactor and two of its inputs, and pulls in JaldaLinModule
 * and NavigationModule. provideInformerEntryPointInteractor gathers thirteen dependencies and
 * passes them in order to InformerEntryPointInteractorImpl; of these, only ApiMiteRoRepository and
 * AccountProvider are bound in this module, the rest must come from elsewhere in the graph.
 */
package app.di4

import android.app.Application
import app.credits.CreditsApiProvider
import app.datetime.format.MoneyFormatter
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigState
import app.sessions.SessionRepository
import app.wallet.AccountProvider
import app.wallet.DefaultAccountProvider
import account.prefs.di.AccountPrefsProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import informer.flow.InformerActions
import okhttp3.OkHttpClient
import operation.history3.HistoryEntryPointRepository
import ru.quasano.money.credit.repository.miteRo.ApiMiteRoRepository
import ru.quasano.money.informer.impl.InformerEntryPointInteractorImpl
import identification.data.PersonalDataRepository
import wallet.api.services.PendingConfirmationRepository
import wallet.api.services.ProfileRepository

@Module(includes = [JaldaLinModule::class, NavigationModule::class])
internal class InformerModule {

    /**
     * Unscoped, so each injection makes a new ApiMiteRoRepository around whatever
     * CreditsApiProvider.getApi returns at that moment.
     */
    @Provides
    fun provideMiteRoRepository(): ApiMiteRoRepository {
        return ApiMiteRoRepository(CreditsApiProvider.getApi())
    }

    /**
     * This is app.wallet.AccountProvider, a different type from the account.AccountProvider used
     * by AccountStateModule and ComponentDependencies, so the two bindings never collide.
     */
    @Reusable
    @Provides
    fun provideAccountRepository(): AccountProvider {
        return DefaultAccountProvider()
    }

    /**
     * Reusable lets Dagger keep a built interactor but does not promise a single instance, so
     * callers must not share state through it.
     */
    @Reusable
    @Provides
    fun provideInformerEntryPointInteractor(
        application: Application,
        imageHttpClient: OkHttpClient,
        profileApiRepository: ProfileRepository,
        walletIdentificationRepository: PersonalDataRepository,
        walletApiRepository: PendingConfirmationRepository,
        accountRepository: AccountProvider,
        applicationConfig: RemoteConfigProvider,
        remoteConfigRepository: RemoteConfigState,
        apiMiteRoRepository: ApiMiteRoRepository,
        historyEntryPointRepository: HistoryEntryPointRepository,
        accountPrefsProvider: AccountPrefsProvider,
        authenticatorApiRepository: SessionRepository,
        currencyFormatter: MoneyFormatter
    ): InformerActions {
        // Hands on the application context rather than the Application itself; the remaining
        // arguments keep the parameter order.
        return InformerEntryPointInteractorImpl(
            application.applicationContext,
            imageHttpClient,
            profileApiRepository,
            walletIdentificationRepository,
            walletApiRepository,
            accountRepository,
            applicationConfig,
            remoteConfigRepository,
            apiMiteRoRepository,
            historyEntryPointRepository,
            accountPrefsProvider,
            authenticatorApiRepository,
            currencyFormatter
        )
    }
}
