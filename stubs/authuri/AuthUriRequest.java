/*
 * Stand-in for the bank sign-in SDK's authorization request (package authuri). It builds
 * the request as a URI of its own scheme that carries the given parameters; no sign-in app is installed to answer it,
 * so it grants nothing.
 */
package authuri;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class AuthUriRequest {

    private AuthUriRequest() {
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /** Collects the request's parameters; each setter adds one query parameter. */
    public static final class Builder {

        private final Uri.Builder uri = new Uri.Builder().scheme("authuri").authority("authorize");

        private Builder() {
        }

        @NonNull
        public Builder clientId(@NonNull String clientId) {
            uri.appendQueryParameter("client_id", clientId);
            return this;
        }

        @NonNull
        public Builder state(@NonNull String state) {
            uri.appendQueryParameter("state", state);
            return this;
        }

        @NonNull
        public Builder nonce(@NonNull String nonce) {
            uri.appendQueryParameter("nonce", nonce);
            return this;
        }

        @NonNull
        public Builder scope(@NonNull String scope) {
            uri.appendQueryParameter("scope", scope);
            return this;
        }

        @NonNull
        public Builder redirectUri(@NonNull String redirectUri) {
            uri.appendQueryParameter("redirect_uri", redirectUri);
            return this;
        }

        @NonNull
        public Uri build() {
            return uri.build();
        }
    }
}
