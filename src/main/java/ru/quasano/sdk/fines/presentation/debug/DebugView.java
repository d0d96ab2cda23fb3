/*
 * Commands the debug presenter sends to its screen. Every method shown uses AddToEndSingle, so the
 * view state keeps only the newest call of each and a re-attached view gets the latest host, mode,
 * switch and id values restored.
 */
package ru.quasano.sdk.fines.presentation.debug;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import yoo.fines.di.BaseView;

interface DebugView extends BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showHost(String host);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showMoneyHost(String host);

    /**
     * tpMode follows the fragment's mapping: 0 and 1 select the two presets and any other value
     * selects custom input.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void selectHostMode(int tpMode);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showPaymentsHost(String host);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void setCustomHostEnabled(boolean isEnabled);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showDataSync(String host);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showShopId(String shopId);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showClientId(String clientId);
}
