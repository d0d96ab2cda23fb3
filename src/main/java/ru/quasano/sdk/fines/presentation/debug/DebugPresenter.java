/*
 * Loads SdkPreferences into the debug view on first attach and writes edited values back when the
 * fragment calls applySettings. With the switch on, modes 0 and 1 replace the typed hosts with
 * preset addresses, while any other mode keeps typed hosts and fills only blank ones from presets.
 * After saving, it resets the cached API holders and the navigation holder so later calls build
 * clients from the new values. settings is assigned in onFirstViewAttach, so applySettings needs
 * the view to have attached once first.
 */
package ru.quasano.sdk.fines.presentation.debug;

import android.text.TextUtils;

import app.checkout.SdkPreferences;

import moxy.InjectViewState;

import ru.quasano.sdk.fines.data.network.history.HistoryMethodsHolder;

import subscription.api.SubscriptionApiFactory;

import yoo.fines.di.BasePresenter;

import app.fines.di2.ApiClientHolder;
import app.fines.di2.FinesApiClientProvider;
import app.fines.di2.FinesApiServiceProvider;
import app.fines.di2.PaymentApiHolder;
import app.fines.di2.NavigationHolder;
import app.fines.di2.InfoApiHolder;
import app.fines.di2.DefaultApiHolder;

@InjectViewState
public final class DebugPresenter extends BasePresenter<DebugView> {

    /**
     * Preferences singleton; null until onFirstViewAttach runs.
     */
    private SdkPreferences settings;

    /**
     * Example: switch on, tpMode 2, host "  " and moneyHost "x " stores the mode-0 host preset and
     * "x". With the switch off nothing is substituted: the typed text is stored trimmed even when
     * blank.
     */
    public void applySettings(final boolean isUseCustomHost,
                              final int tpMode,
                              String host,
                              String dataSyncHost,
                              final String clientId,
                              final String shopId,
                              String moneyHost,
                              String paymentsHost
    ) {
        if (isUseCustomHost) {
            if (tpMode == 0) {
                host = "http://debt-checker.tp1.cloud.example:8073/debt-checker/json-api";
                moneyHost = "https://front-main.tp1.dev.example";
                paymentsHost = "https://front-main.tp1.dev.example/api/v2";
                dataSyncHost = "https://front-main.tp3.dev.example/api";
            } else if (tpMode == 1) {
                host = "http://debt-checker.tp3.cloud.example:8073/debt-checker/json-api";
                moneyHost = "https://front-main.tp3.dev.example";
                paymentsHost = "https://front-main.tp3.dev.example/api/v2";
                dataSyncHost = "https://front-main.tp3.dev.example/api";
            } else {
                // Blank means empty after trim; the value is trimmed again before saving.
                if (host.trim().isEmpty()) {
                    host = "http://debt-checker.tp1.cloud.example:8073/debt-checker/json-api";
                }
                if (moneyHost.trim().isEmpty()) {
                    moneyHost = "https://front-main.tp1.dev.example";
                }
                if (paymentsHost.trim().isEmpty()) {
                    paymentsHost = "https://front-main.tp1.dev.example/api/v2";
                }
                if (dataSyncHost.trim().isEmpty()) {
                    dataSyncHost = "https://front-main.tp3.dev.example/api";
                }
            }
        }
        // Mode and switch state are saved even when the switch is off. The switch value goes
        // through setUseCustomFont and is read back with isUseCustomFont in onFirstViewAttach.
        settings.setUseCustomTestHost(tpMode);
        settings.setUseCustomFont(isUseCustomHost);
        settings.setHost(host.trim());
        settings.setDatasyncHost(dataSyncHost.trim());
        settings.setClientId(clientId.trim());
        settings.setShopId(shopId.trim());
        settings.setMoneyHost(moneyHost.trim());
        settings.setPaymentsHost(paymentsHost.trim());
        // Drop cached clients so the new hosts take effect
        PaymentApiHolder.reset();
        FinesApiClientProvider.reset();
        FinesApiServiceProvider.reset();
        HistoryMethodsHolder.reset();
        ApiClientHolder.INSTANCE.reset();
        InfoApiHolder.reset();
        DefaultApiHolder.reset();
        SubscriptionApiFactory.reset();
        NavigationHolder.getInstance().reset();
    }

    /**
     * Runs once per presenter; every push goes through the view state, so values reach the
     * fragment even if it attaches later.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        settings = SdkPreferences.getInstance();

        getViewState().showClientId(settings.getClientId());
        getViewState().selectHostMode(settings.getUseCustomTestHost());
        getViewState().showShopId(settings.getShopId());
        getViewState().setCustomHostEnabled(settings.isUseCustomFont());
        // A stored host equal to this preset is not pushed and the field keeps its layout content;
        // any other value, null included, is shown.
        String prodUri = "http://debt-checker.tp1.cloud.example:8073/debt-checker/json-api";
        String url = settings.getHost();
        if (!TextUtils.equals(url, prodUri)) {
            getViewState().showHost(url);
        }

        // Same rule for the money host: only a value differing from the preset is shown.
        String prodMoneyUri = "https://front-main.tp1.dev.example";
        if (!TextUtils.equals(settings.getMoneyHost(), prodMoneyUri)) {
            getViewState().showMoneyHost(settings.getMoneyHost());
        }

        String paymentsProdUri = "https://front-main.tp1.dev.example/api/v2";
        if (!TextUtils.equals(settings.getPaymentsHost(), paymentsProdUri)) {
            getViewState().showPaymentsHost(settings.getPaymentsHost());
        }

        // Data-sync uses a different preset than the other three fields, matching what
        // applySettings substitutes for blank input.
        String dataSyncDefault = "https://front-main.tp3.dev.example/api";
        if (!TextUtils.equals(settings.getDatasyncHost(), dataSyncDefault)) {
            getViewState().showDataSync(settings.getDatasyncHost());
        }
    }

}
