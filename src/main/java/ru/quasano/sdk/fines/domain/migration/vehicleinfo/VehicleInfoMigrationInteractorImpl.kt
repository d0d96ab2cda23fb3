/*
 * Uploads registration certificates kept in local storage as license plate records, one save call
 * per stored entry. Each call uses the passport token and instance id. Without a passport token
 * every entry is skipped and stays stored, and save errors are passed on to the caller.
 */
package ru.quasano.sdk.fines.domain.migration.vehicleinfo

import app.checkout.SdkPreferences
import fines.migration.di.ObservableProvider
import licenseplates.LicensePlateMigrationApi
import licenseplates.LicensePlateInfo
import certificate.RegistrationCertificateStore
import rx.Completable
import rx.Observable

internal class VehicleInfoMigrationInteractorImpl(
    private val preference: SdkPreferences,
    private val api: LicensePlateMigrationApi,
    private val vehicleInfoRepository: RegistrationCertificateStore,
) : ObservableProvider {

    override fun getObservable(): Completable {
        return vehicleInfoRepository.getAll()
            .flatMapObservable { licensePlates ->
                Observable.from(ArrayList(licensePlates!!.entries))
            }
            .map { entry -> LicensePlateInfo(entry.key!!, entry.value!!) }
            .flatMapCompletable { licensePlate ->
                if (preference.passportToken != null) {
                    api.saveLicensePlate(preference.passportToken!!, preference.instanceId!!, licensePlate)
                        .doOnCompleted {
                            // Removal runs only after a successful save, so a failed save keeps
                            // the entry stored.
                            vehicleInfoRepository.remove(licensePlate.registrationCertificate)
                        }
                } else {
                    Completable.complete()
                }
            }
            .toCompletable()
    }
}
