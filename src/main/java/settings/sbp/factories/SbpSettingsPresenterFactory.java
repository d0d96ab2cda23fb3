/*
 * Produces an SbpAvailabilitySource by passing an AccountProvider, a RemoteConfigProvider and a
 * TransferApiRepository to SbpSettingsModule.createInteractor. The get method pulls one value from
 * each provider per call, then hands them to the static provideSbpAvailabilitySource. That method
 * fails with an exception when the module returns null.
 */
package settings.sbp.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import transfer.options.TransferApiRepository;

import account.AccountProvider;

import app.remoteconfig.RemoteConfigProvider;

import app.transfers.sbp2.SbpAvailabilitySource;

import javax.inject.Provider;

import ru.quasano.money.settings.sbp.di.SbpSettingsModule;

public final class SbpSettingsPresenterFactory implements Factory<SbpAvailabilitySource> {

    private final SbpSettingsModule settingsModule;

    /**
     * Field names do not match the provided types: cacheProvider yields the AccountProvider,
     * accountProvider yields the RemoteConfigProvider, and processorProvider yields the
     * TransferApiRepository.
     */
    private final Provider<AccountProvider> cacheProvider;

    private final Provider<RemoteConfigProvider> accountProvider;

    private final Provider<TransferApiRepository> processorProvider;

    public SbpSettingsPresenterFactory(
            SbpSettingsModule settingsModule,
            Provider<AccountProvider> cacheProvider,
            Provider<RemoteConfigProvider> accountProvider,
            Provider<TransferApiRepository> processorProvider
    ) {
        this.settingsModule = settingsModule;
        this.cacheProvider = cacheProvider;
        this.accountProvider = accountProvider;
        this.processorProvider = processorProvider;
    }

    public static SbpSettingsPresenterFactory create(
            SbpSettingsModule settingsModule,
            Provider<AccountProvider> cacheProvider,
            Provider<RemoteConfigProvider> accountProvider,
            Provider<TransferApiRepository> processorProvider
    ) {
        return new SbpSettingsPresenterFactory(settingsModule, cacheProvider, accountProvider, processorProvider);
    }

    public static SbpAvailabilitySource provideSbpAvailabilitySource(
            SbpSettingsModule settingsModule,
            AccountProvider cache,
            RemoteConfigProvider account,
            TransferApiRepository processor
    ) {
        // Arguments go to createInteractor in the order cache, account, processor, which is
        // AccountProvider, RemoteConfigProvider, TransferApiRepository. The parameter names here
        // follow the same mismatch as the fields.
        return Preconditions.checkNotNullFromProvides(settingsModule.createInteractor(cache, account, processor));
    }

    @Override
    public SbpAvailabilitySource get() {
        return provideSbpAvailabilitySource(settingsModule, cacheProvider.get(), accountProvider.get(), processorProvider.get());
    }
}
