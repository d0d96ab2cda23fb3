/*
 * Holds one static helper, with no instance or Provider, that asks
 * WalletModule.provideWalletService for a ConfirmationApi and throws NullPointerException on a
 * null result.
 */
package app.identification.di2;

import com.google.gson.Gson;

import app.hosts.HostConfig;

import identification.api.ConfirmationApi;

import okhttp3.OkHttpClient;

public final class FnsGatewayFactory {
    public static ConfirmationApi create(WalletModule walletModule, HostConfig hostConfig, Gson gson, OkHttpClient client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(walletModule.provideWalletService(hostConfig, gson, client));
    }
}
