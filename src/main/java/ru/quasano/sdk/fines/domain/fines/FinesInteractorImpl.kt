/*
 * Loads traffic fines for a set of subscriptions by splitting them into driver licences and
 * vehicle registration certificates and sending both in one state-charges request. The result is
 * then fetched, retried on certain errors and grouped back per subscription. Callers get an
 * observable that first emits an all-empty state, then each fetched state, then a final copy
 * marked done before completing. Errors are forwarded unchanged and produce no done state. The
 * same class also passes subscription loading and clearing straight through to the subscription
 * interactor.
 */
package ru.quasano.sdk.fines.domain.fines

import android.util.Log

import com.google.gson.Gson

import fines.finesdata.FinesData
import fines.finesdata.FinesRepository

import async.strings.AsyncStringSupplier

import fines.api.StateChargesApi

import fines.presentation.list.FinesCounter
import java.net.HttpURLConnection

import app.network.errors.ErrorResponse

import retrofit2.HttpException

import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequest
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequestResponse
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription

import rx.Completable
import rx.Emitter
import rx.Observable
import rx.Single

class FinesInteractorImpl(
    private val subscriptions: SubscriptionInteractor,
    private val instanceRepository: AsyncStringSupplier,
    private val gson: Gson,
    private val api: StateChargesApi
) : FinesRepository {
    override fun loadSubscriptions(): Observable<List<Subscription>> {
        return subscriptions.subscriptions
    }

    override fun clearFines(): Completable {
        return subscriptions.emitLazily()
    }

    /**
     * Public entry point; the work starts only when the returned observable is subscribed.
     */
    override fun loadFines(subscriptions: List<Subscription>): Observable<FinesData> {
        return getFines(subscriptions)
    }

    private fun getFines(subscriptions: List<Subscription>): Observable<FinesData> {
        // LATEST backpressure keeps only the newest undelivered state, so a slow consumer skips
        // intermediate states but never the final done one, which comes last.
        return Observable.create({ emitter ->
            var lastValue = FinesData(mapOf(), mapOf(), false)
            val requestSubscription = requestFines(subscriptions)
                .subscribe({
                    emitter.onNext(it)
                    lastValue = it
                }, { emitError(emitter, it) },
                    {
                        // The last emitted state is re-emitted marked as done
                        lastValue = lastValue.copy(done = true)
                        emitter.onNext(lastValue)
                        logFinesSearchSuccess(FinesCounter(lastValue))
                        emitter.onCompleted()
                    })
            // Linking the inner subscription means unsubscribing downstream also cancels the
            // network chain.
            emitter.setSubscription(requestSubscription)
        }, Emitter.BackpressureMode.LATEST)
    }

    private fun requestFines(subscriptions: List<Subscription>): Observable<FinesData> {
        // Defer postpones building the request, including the requestStateCharges call, until
        // subscription time, and rebuilds it for each new subscriber.
        return Observable.defer { buildFinesRequest(subscriptions) }
    }

    private fun buildFinesRequest(subscriptions: List<Subscription>): Observable<FinesData> {
        // Subscriptions of any type other than the two read below are ignored.
        val subscriptionsGroupsByType =
            subscriptions.groupBy { it.type }

        val driverSubscriptions: List<Subscription> =
            subscriptionsGroupsByType[Subscription.Type.DRIVER_LICENSE].orEmpty()
        val licenseNumbers: List<String> =
            driverSubscriptions.map { it.number }
        val vehicleSubscriptions: List<Subscription> =
            subscriptionsGroupsByType[Subscription.Type.REGISTRATION_CERT].orEmpty()
        val vehicleCerts: List<String> =
            vehicleSubscriptions.map { it.number }

        // With nothing to look up, a single done state is emitted; getFines then re-emits it once
        // more on completion, so such a caller sees two empty done states.
        if (licenseNumbers.isEmpty() && vehicleCerts.isEmpty()) {
            return Observable.just(FinesData(
                mapOf(),
                mapOf(),
                true
            ))
        }

        // Every subscription maps to an empty list so consumers can show all subscriptions before
        // any network result arrives.
        val zeroState = FinesData(
            driverSubscriptions.map { it to listOf<StateChargesGetResponse.Item>() }.toMap(),
            vehicleSubscriptions.map { it to listOf<StateChargesGetResponse.Item>() }.toMap(),
            false
        )

        val zeroObservable = Observable.just(zeroState)
        val obs: Single<StateChargesRequestResponse> =
            api.requestStateCharges(
                StateChargesRequest.builder()
                    .setVehicleRegCertificates(vehicleCerts)
                    .setDriverLicenses(licenseNumbers)
                    .build()
            )
        val stateChargesObservable: Observable<FinesData> =
            obs.flatMapObservable { i -> api.fetchStateCharges(i) }
                // Retried while the error response asks for it or the service is unavailable
                .retry { attempt, error ->
                    val response = parseErrorResponse(error)
                    // A parsed error body flagged isIllegalParams causes a retry whatever the HTTP
                    // code.
                    if (response != null && response.isIllegalParams) {
                        return@retry true
                    }
                    if (error is HttpException) {
                        // Other HTTP errors retry only on 503; non-HTTP errors fall through to
                        // false and reach the emitter.
                        return@retry error.code() == HttpURLConnection.HTTP_UNAVAILABLE
                    }
                    return@retry false
                }
                .map<FinesData> { response ->
                    val drivers = groupChargesBySubscription(
                        driverSubscriptions,
                        response
                    ) { aResponse ->
                        aResponse.driverLicense
                    }
                    val vehicles = groupChargesBySubscription(
                        vehicleSubscriptions,
                        response
                    ) { aResponse ->
                        aResponse.vehicleRegCertificate
                    }
                    FinesData(drivers, vehicles, false)
                }
        // The zero state is a ready value and is emitted before any network result.
        return Observable.merge(zeroObservable, stateChargesObservable)
    }

    private fun parseErrorResponse(throwable: Throwable?): ErrorResponse? {
        if (throwable == null) {
            return null
        }
        Log.e(FinesInteractorImpl::class.java.name, throwable.message ?: "")
        // Only the exact HttpException class is parsed, not subclasses.
        if (throwable.javaClass == HttpException::class.java) {
            try {
                val responseBody = (throwable as HttpException).response()?.errorBody()
                // A missing body makes this throw; the catch below turns that and any JSON failure
                // into a null result.
                val s: String = responseBody!!.string()
                return gson.fromJson(s, ErrorResponse::class.java)
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
        }
        return null
    }

    /**
     * Example: subscriptions A with number "1" and B with "2", items x("1"), y("3"), z("1") give A
     * to [x, z] and B to []; y is dropped.
     */
    private fun groupChargesBySubscription(
        subscriptions: List<Subscription>,
        stateChargesGetResponse: StateChargesGetResponse,
        identifierProvider: (StateChargesGetResponse.Item) -> String?
    ): Map<Subscription, List<StateChargesGetResponse.Item>> {
        // LinkedHashMap keeps the caller's subscription order, and each subscription is present
        // even with no charges.
        val result: MutableMap<Subscription, List<StateChargesGetResponse.Item>> =
            LinkedHashMap()
        for (subscription in subscriptions) {
            result[subscription] = emptyList()
        }
        val apiItems: List<StateChargesGetResponse.Item>? = stateChargesGetResponse.items
        if (apiItems != null) {
            // Items are grouped by identifier in response order; a null identifier forms its own
            // group, which matches a subscription only if its number is null.
            val responsesByIdentifier: MutableMap<String?, MutableList<StateChargesGetResponse.Item>> =
                LinkedHashMap()
            for (item in apiItems) {
                val identifier: String? = identifierProvider.invoke(item)
                var list: MutableList<StateChargesGetResponse.Item>? = responsesByIdentifier[identifier]
                if (list == null) {
                    list = ArrayList()
                    responsesByIdentifier[identifier] = list
                }
                list.add(item)
            }
            for ((key, value) in responsesByIdentifier) {
                val subscription: Subscription =
                    subscriptions.find { it.number == key } ?: continue
                result[subscription] = value
            }
        }
        return result
    }

    private fun emitError(emitter: Emitter<FinesData>, throwable: Throwable) {
        emitter.onError(throwable)
    }

    /**
     * Called only on successful completion, with counts taken from the final done state.
     */
    private fun logFinesSearchSuccess(counter: FinesCounter) {
        YooFinesSDK.trackEventWithParams(
            "fines.fines_search.success",
            mapOf(
                "subscriptions_total" to counter.countGroups(),
                "subscriptions_active" to counter.countGroups(),
                "fines_unpaid" to counter.countItems(),
                "fines_discount" to counter.countNonEmptyItems()
            )
        )
    }
}
