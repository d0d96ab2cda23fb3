package app.config3;

import androidx.annotation.NonNull;

/**
 * One named host set with the client identifiers that go with it; URL values carry their scheme.
 */
public interface SdkConfig {

    @NonNull
    String getName();

    @NonNull
    String getClientId();

    @NonNull
    String getApiKey();

    @NonNull
    String getAppSecret();

    /**
     * Root of the site.
     */
    @NonNull
    String getMoney();

    /**
     * Root of the API methods.
     */
    @NonNull
    String getMoneyApi();

    @NonNull
    String getPaymentApi();

    @NonNull
    String getCardsPanTokenApi();

    @NonNull
    String getAuthBaseUrl();

    /**
     * Whether the set points at a test environment.
     */
    boolean isSandbox();
}
