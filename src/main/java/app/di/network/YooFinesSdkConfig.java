package app.di.network;

import androidx.annotation.Nullable;

import com.yandex.money.api.model.Scope;

import app.checkout.SdkPreferences;
import ru.quasano.sdk.fines.YooFinesSDK;

/**
 * The SDK's own auth config until the host sets one: the client id, redirect URI and private key that
 * the intent builder stored, and the stored money token. The SDK stores no payment pattern and no
 * scopes; a host that pays through them sets its own config. Each value is read when asked for, as the
 * SDK's context is set after this class is loaded.
 */
public final class YooFinesSdkConfig implements YooFinesSDK.AuthConfig {

    @Override
    public String getClientId() {
        return SdkPreferences.getInstance().getMoneyClientId();
    }

    @Override
    public String getClientSecret() {
        return SdkPreferences.getInstance().getMoneyPrivateKey();
    }

    @Override
    public String getRedirectUri() {
        return SdkPreferences.getInstance().getMoneyRedirectUri();
    }

    @Override
    public String getPatternId() {
        return null;
    }

    @Nullable
    @Override
    public String getAccessToken() {
        return SdkPreferences.getInstance().getMoneyToken();
    }

    @Override
    public Scope[] getScopes() {
        return new Scope[0];
    }
}
