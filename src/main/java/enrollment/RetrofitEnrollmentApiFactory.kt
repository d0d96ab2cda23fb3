/*
 * Builds a Retrofit-backed EnrollmentService from a host provider and a shared HTTP client.
 */
package enrollment

import network.calladapter.ResultCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.quasano.money.auth.enrollment.EnrollmentService

fun createEnrollmentApi(hostProvider: () -> String, httpClient: OkHttpClient): EnrollmentService {
    // The host is read only once, at build time, and Retrofit rejects a base URL whose path does
    // not end with a slash.
    return Retrofit.Builder()
        .baseUrl(hostProvider())
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory)
        .client(httpClient)
        .build()
        .create(EnrollmentService::class.java)
}
