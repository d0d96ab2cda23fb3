/*
 * Supplies the fines feature's dependencies through plain provider methods. Most delegate to
 * holder objects or getInstance calls, while the logger, instance repository, network state,
 * preference store and Picasso are constructed anew on each call. NavigationHolder.getInstance()
 * backs both provideMessageNotifier and provideNotifier, under two different types.
 */
package app.fines.di2

import android.content.Context
import app.checkout.ErrorLogger
import app.checkout.SdkPreferences
import app.checkout.ToastErrorLogger
import app.fines.factory.FinesCountCalculator
import app.user.login.InfoApi
import app.prefs.PreferenceStore
import async.strings.AsyncStringSupplier
import certificate.RegistrationCertificateStore
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import fines.api.StateChargesApi
import fines.history.api.FinesPaymentHistoryApi
import fines.network.interceptor.NetworkState
import fines.network.interceptor.NetworkStateImpl
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response
import navigation.AdditionalDataRouter
import okhttp3.OkHttpClient
import payment.bankcard.BankCardPaymentProcessor
import ru.quasano.sdk.fines.data.instance.InstanceRepositoryImpl
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.api.PaymentApi
import ru.quasano.sdk.fines.data.network.history.HistoryMethodsHolder
import ru.quasano.sdk.fines.di.FinesMethodsV2Holder

internal class FinesModule {

    fun provideDefaultApi(): DefaultAPI {
        return DefaultApiHolder.getApi()
    }

    fun provideFinesCount(finesCountInteractor: FinesCountCalculator): StateChargesApi {
        return FinesMethodsV2Holder.provideApi(finesCountInteractor)
    }

    fun provideMessageNotifier(): FinesMessageNotifier {
        return NavigationHolder.getInstance()
    }

    fun provideHistoryApi(): FinesPaymentHistoryApi {
        return HistoryMethodsHolder.getService()
    }

    fun provideInstanceRepository(): AsyncStringSupplier {
        return InstanceRepositoryImpl()
    }

    fun provideLogger(context: Context): ErrorLogger {
        return ToastErrorLogger(
                context,
                "FinesLogger"
        )
    }

    fun provideApiClient(): BankCardPaymentProcessor {
        return ApiClientHolder.getApiClient()
    }

    fun provideStorage(context: Context): NetworkState {
        return NetworkStateImpl(context)
    }

    fun providePaymentApi(): PaymentApi {
        return PaymentApiHolder.getApi()
    }

    fun providePicasso(context: Context): Picasso {
        // Each call builds a separate OkHttp client and Picasso with a 10 MiB (10 * 1024 * 1024 =
        // 10,485,760 bytes) disk cache in the app cache directory. The client also gets the Accept
        // interceptor and retries on connection failure.
        val okHttpClientBuilder = OkHttpClient().newBuilder()
                .cache(
                        Cache(
                                context.cacheDir,
                                (10 * 1024 * 1024).toLong()
                        )
                )
                .addInterceptor(AcceptHeaderInterceptor())
                .retryOnConnectionFailure(true)

        // Runs after the builder's own settings and before build(), so whatever
        // HttpClientConfigurer changes becomes part of the client Picasso downloads through.
        HttpClientConfigurer.configure(okHttpClientBuilder)

        val builder = Picasso.Builder(context)
        val client: OkHttpClient = okHttpClientBuilder.build()
        return builder.downloader(OkHttp3Downloader(client)).build()
    }

    fun provideSettings(): SdkPreferences {
        return SdkPreferences.getInstance()
    }

    fun provideNotifier(): AdditionalDataRouter {
        return NavigationHolder.getInstance()
    }

    fun provideDataSource(): InfoApi {
        return InfoApiHolder.getInstance()
    }

    fun provideAnalytics(context: Context): RegistrationCertificateStore {
        return PreferenceStore(context)
    }

    class AcceptHeaderInterceptor : Interceptor {

        /**
         * addHeader appends, so a request that already carries an Accept header ends up with both
         * values instead of having the old one replaced.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                    chain.request().newBuilder()
                            .addHeader("Accept", "image/png,application/json;charset=utf-8")
                            .build()
            )
        }
    }
}
