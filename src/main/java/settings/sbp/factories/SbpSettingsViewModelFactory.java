/*
 * Turns an SbpAvailabilitySource into a settings ViewModel through
 * SbpSettingsModule.createViewModel. Its presenterProvider takes SbpAvailabilitySource, the type
 * SbpSettingsPresenterFactory yields, so that factory's output can feed this one.
 */
package settings.sbp.factories;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.transfers.sbp2.SbpAvailabilitySource;

import javax.inject.Provider;

import ru.quasano.money.settings.sbp.di.SbpSettingsModule;

public final class SbpSettingsViewModelFactory implements Factory<ViewModel> {

    private final SbpSettingsModule settingsModule;

    private final Provider<SbpAvailabilitySource> presenterProvider;

    public SbpSettingsViewModelFactory(
            SbpSettingsModule settingsModule,
            Provider<SbpAvailabilitySource> presenterProvider
    ) {
        this.settingsModule = settingsModule;
        this.presenterProvider = presenterProvider;
    }

    public static SbpSettingsViewModelFactory create(
            SbpSettingsModule settingsModule,
            Provider<SbpAvailabilitySource> presenterProvider
    ) {
        return new SbpSettingsViewModelFactory(settingsModule, presenterProvider);
    }

    public static ViewModel provideSbpSettingsViewModel(
            SbpSettingsModule settingsModule,
            SbpAvailabilitySource presenter
    ) {
        // Throws instead of returning null if createViewModel yields null. The result is typed as
        // the base ViewModel.
        return Preconditions.checkNotNullFromProvides(settingsModule.createViewModel(presenter));
    }

    @Override
    public ViewModel get() {
        // Each call reads a fresh value from presenterProvider, so whether the same source is
        // shared depends on that provider.
        return provideSbpSettingsViewModel(settingsModule, presenterProvider.get());
    }
}
