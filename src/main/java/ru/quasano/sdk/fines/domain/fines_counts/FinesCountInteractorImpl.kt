/*
 * Counts fines per document: countByCharges groups charges by licence and registration certificate
 * number and saves those counts through the repository, and countBySubscriptions reads saved
 * counts back, summing only those whose document is still subscribed under the matching type.
 */
package ru.quasano.sdk.fines.domain.fines_counts

import app.fines.factory.DocumentFinesCount
import app.fines.factory.FinesCountCalculator
import app.fines.factory.FinesCountRepository
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Single

internal class FinesCountInteractorImpl(
    private val repository: FinesCountRepository
) : FinesCountCalculator {

    override fun countBySubscriptions(subscriptions: Map<Subscription.Type, List<Subscription>>): Single<Int> {
        // Example: saved (AB1, licence, 3) and (X9, certificate, 2) with only licence AB1
        // subscribed give 3; a type absent from the map adds nothing.
        return repository.getCounts().map { counts ->
            // only counts for documents that are still subscribed are summed up
            counts.sumOf { count ->
                when (count.isDriverLicense) {
                    true -> subscriptions[Subscription.Type.DRIVER_LICENSE]
                    false -> subscriptions[Subscription.Type.REGISTRATION_CERT]
                }.orEmpty()
                    .any { subscription -> subscription.number == count.document }
                    .let { count.count.takeIf { _ -> it } ?: 0 }
            }
        }
    }

    override fun countByCharges(items: List<StateChargesGetResponse.Item>?): Single<Int> {
        // Deferred so the grouping and saving happen on each subscription, not at call time.
        return Single.defer { countFines(items) }
    }

    private fun countFines(items: List<StateChargesGetResponse.Item>?): Single<Int> {
        if (items.isNullOrEmpty())
            // Null or empty input still saves an empty set, then emits 0.
            return repository.saveCounts(emptySet()).toSingleDefault(0)

        val driverLicenseFines = mutableMapOf<String, Int>()
        val regCertificateFines = mutableMapOf<String, Int>()
        // Null or blank numbers are skipped; a charge with both documents counts once in each map.
        items.forEach { charge ->
            charge.driverLicense?.takeIf { it.isNotBlank() }?.let {
                driverLicenseFines[it] = (driverLicenseFines[it] ?: 0) + 1
            }
            charge.vehicleRegCertificate?.takeIf { it.isNotBlank() }?.let {
                regCertificateFines[it] = (regCertificateFines[it] ?: 0) + 1
            }
        }
        val driverLicenseCounts = driverLicenseFines.map { (number, count) ->
            DocumentFinesCount(number, true, count)
        }
        val regCertificateCounts = regCertificateFines.map { (number, count) ->
            DocumentFinesCount(number, false, count)
        }
        // Emits the number of charges, not the per-document sum: charges {A, B} and {A} save A=2
        // and B=1 but emit 2.
        return repository.saveCounts((driverLicenseCounts + regCertificateCounts).toSet())
            .toSingleDefault(items.size)
    }
}
