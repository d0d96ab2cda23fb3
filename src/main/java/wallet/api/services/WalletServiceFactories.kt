package wallet.api.services

import api.result.CallAdapterFactory
import network.converter.SerializedNameConverterFactory
import network.json.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Unlike the other factories this adds no call adapter, which is why WalletService returns Call.
 */
fun createWalletService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): WalletService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(JsonConverterFactory.create())
    .client(httpClient)
    .build()
    .create(WalletService::class.java)

fun createProfileService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): ProfileService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(JsonConverterFactory.create())
    .addCallAdapterFactory(CallAdapterFactory)
    .client(httpClient)
    .build()
    .create(ProfileService::class.java)

fun createAuthenticatorService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): AuthenticatorOperationService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(JsonConverterFactory.create())
    .addCallAdapterFactory(CallAdapterFactory)
    .client(httpClient)
    .build()
    .create(AuthenticatorOperationService::class.java)

fun createWalletOperationService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): WalletOperationService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(JsonConverterFactory.create())
    .addConverterFactory(SerializedNameConverterFactory())
    .addCallAdapterFactory(CallAdapterFactory)
    .client(httpClient)
    .build()
    .create(WalletOperationService::class.java)
