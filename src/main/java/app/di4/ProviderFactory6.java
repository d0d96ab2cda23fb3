/*
 * Builds InformerActions by collecting thirteen dependencies and passing them to
 * InformerModule.provideInformerEntryPointInteractor. The constructor stores one Provider for each
 * dependency together with the module. get() resolves all thirteen Providers and hands the plain
 * values to the static provideInstance, which forwards them to the module and throws
 * NullPointerException if the result is null. The dependency order is the same in the fields, the
 * constructor, provideInstance, the module call and get(). Several of the dependency types, such
 * as Application, OkHttpClient, RemoteConfigProvider, RemoteConfigState and ApiMiteRoRepository,
 * are also produced by other factories in this package. There is no static create() method.
 */
package app.di4;

import android.app.Application;

import okhttp3.OkHttpClient;

import app.datetime.format.MoneyFormatter;
import app.remoteconfig.RemoteConfigProvider;
import app.remoteconfig.RemoteConfigState;
import app.sessions.SessionRepository;
import app.wallet.AccountProvider;
import account.prefs.di.AccountPrefsProvider;
import identification.data.PersonalDataRepository;
import informer.flow.InformerActions;
import operation.history3.HistoryEntryPointRepository;
import ru.quasano.money.credit.repository.miteRo.ApiMiteRoRepository;
import wallet.api.services.PendingConfirmationRepository;
import wallet.api.services.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory6 implements Factory<InformerActions> {
    /**
     * This is the only field that is not a Provider; it is the module whose method builds the
     * result.
     */
    private final InformerModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<PersonalDataRepository> personalDataRepositoryProvider;
    private final Provider<PendingConfirmationRepository> pendingConfirmationRepositoryProvider;
    /**
     * This Provider supplies app.wallet.AccountProvider, which is not the same type as the
     * account.AccountProvider taken by BoundedServiceFactory and RemoteConfigManagerFactory.
     */
    private final Provider<AccountProvider> accountProviderProvider;
    private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;
    /**
     * RemoteConfigState is the type that RemoteConfigManagerFactory produces, and
     * RemoteConfigProvider on the line above is the type of RemoteConfigSettingsFactory.
     */
    private final Provider<RemoteConfigState> remoteConfigStateProvider;
    /**
     * ApiMiteRoRepository is the type that ApiMiteRoRepositoryFactory produces.
     */
    private final Provider<ApiMiteRoRepository> miteRoRepositoryProvider;
    private final Provider<HistoryEntryPointRepository> historyEntryPointRepositoryProvider;
    private final Provider<AccountPrefsProvider> accountPrefsProviderProvider;
    private final Provider<SessionRepository> sessionRepositoryProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;

    /**
     * Adding or removing a dependency means changing the field, this parameter list, the
     * provideInstance parameters, the module call and get() together, all in the same position.
     */
    public ProviderFactory6(
            InformerModule module,
            Provider<Application> applicationProvider,
            Provider<OkHttpClient> clientProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<PersonalDataRepository> personalDataRepositoryProvider,
            Provider<PendingConfirmationRepository> pendingConfirmationRepositoryProvider,
            Provider<AccountProvider> accountProviderProvider,
            Provider<RemoteConfigProvider> remoteConfigProviderProvider,
            Provider<RemoteConfigState> remoteConfigStateProvider,
            Provider<ApiMiteRoRepository> miteRoRepositoryProvider,
            Provider<HistoryEntryPointRepository> historyEntryPointRepositoryProvider,
            Provider<AccountPrefsProvider> accountPrefsProviderProvider,
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<MoneyFormatter> moneyFormatterProvider
    ) {
        // Only references are stored here; no Provider is called until get().
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.personalDataRepositoryProvider = personalDataRepositoryProvider;
        this.pendingConfirmationRepositoryProvider = pendingConfirmationRepositoryProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.remoteConfigProviderProvider = remoteConfigProviderProvider;
        this.remoteConfigStateProvider = remoteConfigStateProvider;
        this.miteRoRepositoryProvider = miteRoRepositoryProvider;
        this.historyEntryPointRepositoryProvider = historyEntryPointRepositoryProvider;
        this.accountPrefsProviderProvider = accountPrefsProviderProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    /**
     * The static form takes already resolved values, so it can be called without any Providers,
     * for example with thirteen ready instances.
     */
    public static InformerActions provideInstance(
            InformerModule module,
            Application application,
            OkHttpClient client,
            ProfileRepository profileRepository,
            PersonalDataRepository personalDataRepository,
            PendingConfirmationRepository pendingConfirmationRepository,
            AccountProvider accountProvider,
            RemoteConfigProvider remoteConfigProvider,
            RemoteConfigState remoteConfigState,
            ApiMiteRoRepository miteRoRepository,
            HistoryEntryPointRepository historyEntryPointRepository,
            AccountPrefsProvider accountPrefsProvider,
            SessionRepository sessionRepository,
            MoneyFormatter moneyFormatter
    ) {
        // The values are passed to the module in exactly the order they were received, and a null
        // return from the module is rejected here.
        return Preconditions.checkNotNullFromProvides(module.provideInformerEntryPointInteractor(
                application,
                client,
                profileRepository,
                personalDataRepository,
                pendingConfirmationRepository,
                accountProvider,
                remoteConfigProvider,
                remoteConfigState,
                miteRoRepository,
                historyEntryPointRepository,
                accountPrefsProvider,
                sessionRepository,
                moneyFormatter
        ));
    }

    @Override
    public InformerActions get() {
        // All thirteen Providers are queried on every call, in the order written, before the
        // module runs. If any Provider throws, the ones after it are not reached and the module
        // method is not called.
        return provideInstance(
                module,
                applicationProvider.get(),
                clientProvider.get(),
                profileRepositoryProvider.get(),
                personalDataRepositoryProvider.get(),
                pendingConfirmationRepositoryProvider.get(),
                accountProviderProvider.get(),
                remoteConfigProviderProvider.get(),
                remoteConfigStateProvider.get(),
                miteRoRepositoryProvider.get(),
                historyEntryPointRepositoryProvider.get(),
                accountPrefsProviderProvider.get(),
                sessionRepositoryProvider.get(),
                moneyFormatterProvider.get()
        );
    }
}
