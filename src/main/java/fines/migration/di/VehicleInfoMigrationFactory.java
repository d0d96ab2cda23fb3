/*
 * Dagger factory that builds a vehicle info migration interactor from three providers. create
 * wraps the providers, and get pulls one value from each and passes them to provideInteractor.
 * Generated code can also call provideInteractor directly with ready instances. Nothing is cached
 * here, so each get call constructs a new interactor.
 */
package fines.migration.di;

import app.checkout.SdkPreferences;

import licenseplates.LicensePlateMigrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.migration.vehicleinfo.VehicleInfoMigrationInteractorImpl;

import certificate.RegistrationCertificateStore;

public final class VehicleInfoMigrationFactory implements Factory<VehicleInfoMigrationInteractorImpl> {
    /**
     * Providers are told apart by type, not by field name: SdkPreferences, then
     * LicensePlateMigrationApi, then RegistrationCertificateStore.
     */
    private final Provider<SdkPreferences> vehicleInfoRepositoryProvider;
    private final Provider<LicensePlateMigrationApi> finesRepositoryProvider;
    private final Provider<RegistrationCertificateStore> migrationRepositoryProvider;

    public VehicleInfoMigrationFactory(
            Provider<SdkPreferences> vehicleInfoRepositoryProvider,
            Provider<LicensePlateMigrationApi> finesRepositoryProvider,
            Provider<RegistrationCertificateStore> migrationRepositoryProvider
    ) {
        this.vehicleInfoRepositoryProvider = vehicleInfoRepositoryProvider;
        this.finesRepositoryProvider = finesRepositoryProvider;
        this.migrationRepositoryProvider = migrationRepositoryProvider;
    }

    public static VehicleInfoMigrationFactory create(
            Provider<SdkPreferences> vehicleInfoRepositoryProvider,
            Provider<LicensePlateMigrationApi> finesRepositoryProvider,
            Provider<RegistrationCertificateStore> migrationRepositoryProvider
    ) {
        return new VehicleInfoMigrationFactory(
                vehicleInfoRepositoryProvider,
                finesRepositoryProvider,
                migrationRepositoryProvider
        );
    }

    public static VehicleInfoMigrationInteractorImpl provideInteractor(
            SdkPreferences vehicleInfoRepository,
            LicensePlateMigrationApi finesRepository,
            RegistrationCertificateStore migrationRepository) {
        // Argument order must match the interactor constructor: preferences, then the license
        // plate migration API, then the certificate store.
        return new VehicleInfoMigrationInteractorImpl(
                vehicleInfoRepository,
                finesRepository,
                migrationRepository
        );
    }

    @Override
    public VehicleInfoMigrationInteractorImpl get() {
        // Provider.get is called for each dependency on every call, so whether instances are
        // shared is decided by the providers passed in.
        return provideInteractor(
                vehicleInfoRepositoryProvider.get(),
                finesRepositoryProvider.get(),
                migrationRepositoryProvider.get()
        );
    }
}
