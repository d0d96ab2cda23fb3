/*
 * Builds OkHttp clients and a Gson instance for the fines API. createHttpClient stacks application
 * interceptors in this order: the HttpClientProvider instance, an optional User-Agent prefix, and
 * a no-internet check. It then sets timeouts and retry, and lets HttpClientConfigurer adjust the
 * builder last. newClient derives a client from an existing one and only appends the authorization
 * interceptor. YooFinesSDK values are read when these methods run, so the SDK must be set up
 * before the first call.
 */
package app.di.network

import android.content.Context
import android.text.TextUtils
import app.checkout.SdkPreferences
import app.fines.di2.HttpClientConfigurer
import app.fines.di2.HttpClientProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fines.network.interceptor.NetworkStateImpl
import fines.network.interceptor.NoInternetInterceptor
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.history.ApiAdapterFactory
import ru.quasano.sdk.fines.data.network.history.HistoryMethodsHolder

class FinesApiClientFactory {

  private fun addAuthInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    builder.addInterceptor(AuthorizationInterceptor())
    return builder
  }

  /**
   * The interceptor is added only when both scopeName and pendingToken are non-null; otherwise the
   * builder comes back unchanged.
   */
  private fun addUserAgentInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    val scopeName: String? = YooFinesSDK.scopeName
    val pendingToken: String? = YooFinesSDK.pendingToken
    if (scopeName != null && pendingToken != null) {
      builder.addInterceptor(UserAgentInterceptor(scopeName, pendingToken))
    }
    return builder
  }

  /**
   * newBuilder keeps the given client's interceptors and settings, so the auth interceptor runs
   * after them.
   */
  fun newClient(okHttpClient: OkHttpClient): OkHttpClient {
    return addAuthInterceptor(okHttpClient.newBuilder()).build()
  }

  fun createGson(): Gson {
    return GsonBuilder()
      .registerTypeAdapter(Date::class.java, HistoryMethodsHolder.DateTypeAdapter())
      .registerTypeAdapterFactory(ApiAdapterFactory.newInstance())
      .create()
  }

  /**
   * Returns YooFinesSDK.defaultSession, throwing IllegalStateException when it is null.
   */
  fun getHostAppPackageName(): String {
    return YooFinesSDK.defaultSession
      ?: throw IllegalStateException("HostAppPackageName is null. Call YooFinesSDK.setHostAppPackageName() during SDK initialization.")
  }

  fun createHttpClient(): OkHttpClient {
    // OkHttp runs application interceptors in the order they are added, so the HttpClientProvider
    // interceptor sees each request first.
    val builder: OkHttpClient.Builder = OkHttpClient()
      .newBuilder()
      .addInterceptor(
        HttpClientProvider.getInstance()
      )

    var clientBuilder: OkHttpClient.Builder = addUserAgentInterceptor(builder)
    val appContext: Context = YooFinesSDK.appContext
    // Registered as an application interceptor, so it runs before any connection is attempted.
    clientBuilder = clientBuilder.addInterceptor(NoInternetInterceptor(NetworkStateImpl(appContext)))
    // Connect fails after 15 seconds; reads and writes each allow 60 seconds.
    clientBuilder = clientBuilder.connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)
    // Runs last, so the configurer sees every setting above and can override it before build.
    HttpClientConfigurer.configure(clientBuilder)
    return clientBuilder.build()
  }

  class AuthorizationInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
      // The token is read on every request, so a changed token applies without rebuilding the
      // client.
      val token = SdkPreferences.getInstance().passportToken
      val request: Request = chain.request()
      val newBuilder: Request.Builder = request.newBuilder()
      // A null or empty token sends the request without any auth header.
      if (!TextUtils.isEmpty(token)) {
        if (YooFinesSDK.sendMetrics) {
          newBuilder.addHeader("Authorization", "Bearer $token")
        } else {
          newBuilder.addHeader("Passport-Authorization", "Bearer $token")
        }
      }
      return chain.proceed(newBuilder.build())
    }
  }

  class UserAgentInterceptor(private val scopeName: String, private val pendingToken: String) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
      val request = chain.request()
      // With scopeName "a", pendingToken "b" and an existing agent "x", the sent value is "a/b x".
      var orDefault = request.header("User-Agent")
      if (orDefault == null) {
        orDefault = ""
      }
      // header() replaces the existing User-Agent instead of adding a second one.
      return chain.proceed(
        request.newBuilder()
          .header("User-Agent", "$scopeName/$pendingToken $orDefault")
          .build()
      )
    }
  }

  companion object
}
