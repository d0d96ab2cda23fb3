/*
 * Builds one cached client for the state-charges API and wraps it in a decorator that turns the
 * server's polling protocol into plain streams. provideApi picks a base URL and sets up an OkHttp
 * client whose interceptor adds instance and passport headers to every call. It also sets up Gson
 * with date and adapter-factory support. requestStateCharges must succeed first: it stores the
 * request id in token and stamps the time that bounds polling. Fetches then poll getStateCharges,
 * or take fast fines when a passport token is given, until a complete result arrives or 60 seconds
 * have passed since that request.
 */
package ru.quasano.sdk.fines.di

import app.checkout.SdkPreferences
import app.fines.di2.CallAdapterFactoryProvider
import app.fines.di2.FinesApiProvider
import app.fines.di2.OkHttpClientHolder
import app.fines.di2.toStateCharge
import app.fines.factory.FinesCountCalculator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import fines.api.StateChargesApi
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import retrofit2.Retrofit
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse
import ru.quasano.sdk.fines.data.network.history.ApiAdapterFactory
import ru.quasano.sdk.fines.data.network.history.HistoryMethodsHolder
import ru.quasano.sdk.fines.data.network.methods.apiv2.GisGmpTimeoutException
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequest
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequestResponse
import rx.Emitter
import rx.Observable
import rx.Single

internal object FinesMethodsV2Holder {

    /**
     * Holds the requestId of the last successful requestStateCharges; it is written there and
     * nowhere else in this object.
     */
    var token: String? = null
    /**
     * Created once under provideApi's lock and reused afterwards.
     */
    private var api: StateChargesApi? = null

    /**
     * instanceId is unwrapped with !!, so a null instance id throws inside the interceptor and
     * fails the call. The passport header is added only for a non-empty token, and its name
     * depends on sendMetrics.
     */
    private fun addAuthHeaders(chain: Interceptor.Chain): Response {
        val passportToken = SdkPreferences.getInstance().passportToken
        val instanceId = SdkPreferences.getInstance().instanceId
        val builder: Request.Builder = chain.request().newBuilder()
            .addHeader("Instance-Id", instanceId!!)
        if (!passportToken.isNullOrEmpty()) {
            if (!YooFinesSDK.sendMetrics) {
                builder.addHeader("Passport-Authorization", "Bearer $passportToken")
            } else {
                builder.addHeader("Authorization", "Bearer $passportToken")
            }
        }
        return chain.proceed(builder.build())
    }

    /**
     * Derives from the shared client so its settings are kept, and adds auth headers on top.
     */
    private fun createHttpClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClientHolder.getClient().newBuilder()
        httpClientBuilder.addInterceptor(AuthInterceptor())
        return httpClientBuilder.build()
    }

    /**
     * Date fields are parsed with the history date adapter; other types go through
     * ApiAdapterFactory.
     */
    private fun createGson(): Gson = GsonBuilder().apply {
        registerTypeAdapter(Date::class.java, HistoryMethodsHolder.DateTypeAdapter())
        registerTypeAdapterFactory(ApiAdapterFactory.newInstance())
    }.create()

    /**
     * Only the first call's finesCountInteractor is kept, because later calls return the cached
     * decorator.
     */
    @Synchronized
    fun provideApi(finesCountInteractor: FinesCountCalculator): StateChargesApi {
        if (api == null) {
            // The token provider's value takes priority; the stored host is used only when it is
            // null and isUseCustomFont is set.
            var baseUrl = YooFinesSDK.tokenProvider?.value
            if (baseUrl == null) baseUrl =
                if (SdkPreferences.getInstance().isUseCustomFont) {
                    SdkPreferences.getInstance().host.let {
                        // Retrofit requires a base URL ending in "/": a host of "abc " becomes
                        // "abc/". A host already ending in "/" is returned untrimmed.
                        if (it.endsWith("/")) {
                            return@let it
                        }
                        it.trim() + "/"
                    }
                } else {
                    "https://evtatia.ru/"
                }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(CallAdapterFactoryProvider.create())
                .build()
            // Callers always get the decorator, never the raw Retrofit proxy.
            api = FinesApiV2Decorator(finesCountInteractor, retrofit.create(StateChargesApi::class.java))
        }
        return api!!
    }

    private class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return addAuthHeaders(chain)
        }
    }

    /**
     * Adds fast fines, polling, timeout handling and fine counting in front of the raw API.
     */
    private class FinesApiV2Decorator(
        private val finesCountInteractor: FinesCountCalculator,
        private val api: StateChargesApi
    ) : StateChargesApi {

        /**
         * Stays 0 until requestStateCharges succeeds, so any error response before that fails the
         * timeout check at once.
         */
        @Volatile
        private var lastRequestTime: Long = 0

        companion object {
            
            /**
             * 60000 ms, measured from lastRequestTime.
             */
            private val TIMEOUT = TimeUnit.SECONDS.toMillis(60)

            
        }

        
        /**
         * Passes the stored passport token, so signed-in users get fast fines instead of polling.
         */
        override fun fetchStateCharges(request: StateChargesRequestResponse): Observable<StateChargesGetResponse> =
            fetchStateCharges(request, SdkPreferences.getInstance().passportToken)

        /**
         * Polls getStateCharges alone, as a fetch without a passport token does: fast fines list every fine of the
         * user's documents, not the fines that the search asked for (a fine by its UIN).
         */
        override fun observeStateChargesGet(request: StateChargesRequestResponse): Observable<StateChargesGetResponse> =
            fetchStateCharges(request, null)

        private fun fetchStateCharges(
            request: StateChargesRequestResponse,
            passportToken: String?
        ): Observable<StateChargesGetResponse> {
            val finesCount = AtomicInteger(0)
            // A null token makes fastFines empty, so switchIfEmpty falls back to getStateCharges,
            // resubscribed up to 3 times on error.
            return fastFines(passportToken)
                .switchIfEmpty(api.getStateCharges(request)
                    .toObservable()
                    .retry(3))
                .flatMap { response -> handleResponse(response) }
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        when (error) {
                            is RetryException -> Observable.timer(
                                error.retryAfter,
                                TimeUnit.MILLISECONDS
                            )
                            else -> Observable.error<Any>(error)
                        }
                    }
                }
                .onErrorResumeNext { throwable ->
                    onFetchError(throwable)
                }
                .concatMap { response ->
                    finesCountInteractor.countByCharges(response.items)
                        .doOnSuccess { finesCount.set(it) }
                        .toObservable().map { response }
                }.doOnTerminate {
                    // the listener is only read here, nothing is sent to it
                    YooFinesSDK.tokenListener
                }
        }

        /**
         * Only the final emission is returned, so partial results emitted during polling are
         * dropped.
         */
        override fun getStateCharges(request: StateChargesRequestResponse): Single<StateChargesGetResponse> {
            return fetchStateCharges(request)
                .last()
                .toSingle()
        }

        override fun stateChargesGet(request: StateChargesRequestResponse): Single<StateChargesGetResponse> =
            observeStateChargesGet(request)
                .last()
                .toSingle()

        /**
         * On success, records the start of the 60-second polling window and the request id in the
         * holder's token.
         */
        override fun requestStateCharges(request: StateChargesRequest): Single<StateChargesRequestResponse> {
            return api.requestStateCharges(request)
                .retry(3)
                .doOnSuccess {
                    lastRequestTime = System.currentTimeMillis()
                    token =  it.requestId
                }
        }

        fun requestFastFines(token: String): Single<FastFinesResponse> {
            return FinesApiProvider.getApi().getCurrentFines()
        }

        /**
         * Builds a synthetic response whose error type "FastFines" tells handleResponse to
         * complete instead of polling again.
         */
        private fun fastFines(token: String?): Observable<StateChargesGetResponse> {
            return if (token == null) {
                Observable.empty()
            } else requestFastFines(token)
                .map { fastFinesResponse ->
                    val items = fastFinesResponse.items.map { it.toStateCharge() }
                    StateChargesGetResponse.builder()
                        .setResult(
                            object : StateChargesGetResponse.PartialResult() {
                                override fun getItems(): List<StateChargesGetResponse.Item> {
                                    return items
                                }
                            }
                        )
                        .setError(
                            object : StateChargesGetResponse.ResponseError() {
                                // A zero delay, unused because handleResponse completes instead of
                                // retrying for this type.
                                override fun getRetryAfter(): Long {
                                    return 0
                                }

                                override fun getType(): String {
                                    return "FastFines"
                                }
                            }
                        )
                        .build()
                }
                .toObservable()
        }

        // Emits partial items and asks for a retry while the request is younger than the timeout
        private fun handleResponse(response: StateChargesGetResponse): Observable<StateChargesGetResponse> {
            return Observable.create({ emitter: Emitter<StateChargesGetResponse> ->
                val error = response.error
                if (error != null) {
                    // With lastRequestTime 20 s ago, a response whose error has retryAfter 5000
                    // emits its items and is fetched again after 5 s. At 61 s it fails instead.
                    if (System.currentTimeMillis() - lastRequestTime < TIMEOUT) {
                        val items = response.result?.items
                        if (!items.isNullOrEmpty()) emitter.onNext(
                            StateChargesGetResponse.builder()
                                .setError(error)
                                .setItems(response.result!!.items)
                                .build()
                        )
                        // Complete results have no error, so a FastFines error is the only case
                        // that ends without retry or timeout.
                        if ("FastFines" != error.type) {
                            emitter.onError(RetryException(error.retryAfter))
                        } else {
                            emitter.onCompleted()
                        }
                    } else {
                        // Raised once TIMEOUT has passed since the last request, whatever the
                        // error type.
                        emitter.onError(GisGmpTimeoutException())
                    }
                } else {
                    emitter.onNext(response)
                    emitter.onCompleted()
                }
            }, Emitter.BackpressureMode.LATEST)
        }

        /**
         * Only an HTTP 500 whose body names the remote-provider failure becomes
         * GisGmpTimeoutException. Every other error passes through unchanged.
         */
        private fun onFetchError(throwable: Throwable): Observable<StateChargesGetResponse> {
            if (throwable is HttpException) {
                if (throwable.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    var errorString = ""
                    try {
                        // A missing error body throws at !! and is swallowed with read failures,
                        // leaving the string empty so the error passes on unchanged.
                        errorString = throwable.response()?.errorBody()!!.string()
                    } catch (ignored: Exception) {
                    }
                    if (!errorString.isNullOrEmpty() && errorString.contains("Unable to fetch fines from remote provider")) {
                        return Observable.error(GisGmpTimeoutException())
                    }
                }
            }
            return Observable.error(throwable)
        }

        
        /**
         * retryAfter is read as milliseconds by the retryWhen timer.
         */
        class RetryException(val retryAfter: Long) : RuntimeException()
    }
}
