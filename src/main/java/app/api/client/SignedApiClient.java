/*
 * Adds an instance name and a private key to HttpApiClient and exposes both through
 * InternalApiClient, while building and sending requests are left to the parent.
 */
package app.api.client;

import static app.datetime.format.Preconditions.requireNonEmptyString;
import static app.datetime.format.Preconditions.requireNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.PrivateKey;

import network.converter.InternalApiClient;

public class SignedApiClient extends HttpApiClient implements InternalApiClient {
    private final String instanceName;
    private final PrivateKey privateKey;

    protected SignedApiClient(@NonNull SignedApiClientBuilder builder) {
        super(builder);
        // Runs after super, so the parent's checks fail first; the instance name must be non-empty
        // and the key non-null, even though setInstanceName accepts null.
        this.instanceName = requireNonEmptyString(builder.instanceName, "instanceName");
        this.privateKey = requireNonNull(builder.privateKey, "privateKey");
    }

    @Override
    @NonNull
    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    @Override
    @NonNull
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * The inherited setters return HttpApiClientBuilder, so setInstanceName and setPrivateKey must
     * come before them in a chain; build() still dispatches here, though its static type is then
     * HttpApiClient.
     */
    public static class SignedApiClientBuilder extends HttpApiClientBuilder {
        String instanceName;
        PrivateKey privateKey;

        @NonNull
        @Override
        public SignedApiClient build() {
            return new SignedApiClient(this);
        }

        @NonNull
        public SignedApiClientBuilder setInstanceName(@Nullable String instanceName) {
            this.instanceName = instanceName;
            return this;
        }

        @NonNull
        public SignedApiClientBuilder setPrivateKey(@NonNull PrivateKey privateKey) {
            this.privateKey = privateKey;
            return this;
        }
    }
}
