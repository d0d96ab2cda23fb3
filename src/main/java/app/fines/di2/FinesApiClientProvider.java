/*
 * Builds a JWS-signing API client from the SDK auth configuration on first use and caches it. The
 * client shares the OkHttp client from OkHttpClientHolder and the hosts provider from
 * HostsProviderHolder. reset drops both this client and the hosts provider's state, so the next
 * getClient builds everything again.
 */
package app.fines.di2;

import com.yandex.money.api.crypth.EccUtil;
import com.yandex.money.api.jws.IssuerClaim;
import com.yandex.money.api.net.clients.DefaultApiClient;
import com.yandex.money.api.net.clients.JwsApiClient;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.common2.FeatureFlags;

import ru.quasano.sdk.fines.YooFinesSDK;

public final class FinesApiClientProvider {

    private static DefaultApiClient client;

    public static DefaultApiClient getClient() {
        if (client == null) {
            try {
                // The client secret is decoded as an EC private key, the client id becomes the
                // issuer claim, and debug mode follows FeatureFlags.ENABLED.
                client = new JwsApiClient.Builder()
                        .setPrivateKey(EccUtil.decodePrivateKey(YooFinesSDK.getAuthConfig().getClientSecret()))
                        .setIssuerClaim(IssuerClaim.fromClientId(YooFinesSDK.getAuthConfig().getClientId()))
                        .setDebugMode(FeatureFlags.ENABLED)
                        .setHttpClient(OkHttpClientHolder.getClient())
                        .setHostsProvider(HostsProviderHolder.INSTANCE.getHostsProvider())
                        .create();
            } catch (GeneralSecurityException | IOException e) {
                // On failure the field stays null, so the next call tries again instead of
                // returning a half-built client.
                e.printStackTrace();

                throw new RuntimeException(e);
            }
        }

        return client;
    }

    public static void reset() {
        client = null;

        HostsProviderHolder.INSTANCE.reset();
    }
}
