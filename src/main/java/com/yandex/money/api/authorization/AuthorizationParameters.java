package com.yandex.money.api.authorization;

import androidx.annotation.NonNull;

import com.yandex.money.api.model.Scope;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the application asks for on the authorization page: where to return, what kind of answer
 * and which scopes.
 */
public final class AuthorizationParameters {

    private final Map<String, String> parameters;

    private AuthorizationParameters(@NonNull Map<String, String> parameters) {
        this.parameters = Collections.unmodifiableMap(parameters);
    }

    /**
     * @return the parameters by their names in the form
     */
    @NonNull
    public Map<String, String> getParameters() {
        return parameters;
    }

    public static final class Builder {

        private String redirectUri;
        private String responseType;
        private final Set<String> scopes = new LinkedHashSet<>();

        @NonNull
        public Builder setRedirectUri(@NonNull String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        /**
         * @param responseType kind of answer, for example "code"
         */
        @NonNull
        public Builder setResponseType(@NonNull String responseType) {
            this.responseType = responseType;
            return this;
        }

        @NonNull
        public Builder addScope(@NonNull Scope scope) {
            scopes.add(scope.value);
            return this;
        }

        /**
         * Scopes go space-separated in one parameter; unset values are not sent.
         */
        @NonNull
        public AuthorizationParameters create() {
            Map<String, String> parameters = new LinkedHashMap<>();
            if (responseType != null) {
                parameters.put("response_type", responseType);
            }
            if (redirectUri != null) {
                parameters.put("redirect_uri", redirectUri);
            }
            if (!scopes.isEmpty()) {
                StringBuilder scope = new StringBuilder();
                for (String value : scopes) {
                    if (scope.length() > 0) {
                        scope.append(' ');
                    }
                    scope.append(value);
                }
                parameters.put("scope", scope.toString());
            }
            return new AuthorizationParameters(parameters);
        }
    }
}
