/*
 * Top-level builders that turn a host supplier and an OkHttp client into Retrofit implementations
 * of four service interfaces, all using Gson for bodies. Only createWalletService omits
 * ResultCallAdapterFactory, which matches WalletService returning Call instead of Outcome.
 */
package wallet.api.services

import network.calladapter.ResultCallAdapterFactory
import network.converter.SerializedNameConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun createWalletService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): WalletService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(GsonConverterFactory.create())
    .client(httpClient)
    .build()
    .create(WalletService::class.java)

fun createProfileService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): ProfileService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(ResultCallAdapterFactory)
    .client(httpClient)
    .build()
    .create(ProfileService::class.java)

fun createAuthenticatorService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): AuthenticatorOperationService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(ResultCallAdapterFactory)
    .client(httpClient)
    .build()
    .create(AuthenticatorOperationService::class.java)

fun createWalletOperationService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): WalletOperationService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(GsonConverterFactory.create())
    .addConverterFactory(SerializedNameConverterFactory())
    .addCallAdapterFactory(ResultCallAdapterFactory)
    .client(httpClient)
    .build()
    .create(WalletOperationService::class.java)
