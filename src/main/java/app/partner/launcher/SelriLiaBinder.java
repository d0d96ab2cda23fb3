/*
 * Injects a SelriLiaFragment's collaborators by writing its fields directly: setPresenter stores
 * the analytics listener in analyticsSender, and setRouter stores the cashback navigation in
 * cashbackIntegration.
 */
package app.partner.launcher;

import analytics4.AnalyticsListener;

import app.cashback.web.CashbackNavigation;

import ru.quasano.money.cashback.partners.presentation.SelriLiaFragment;

public final class SelriLiaBinder {
    public static void setPresenter(SelriLiaFragment fragment, AnalyticsListener analyticsListener) {
        fragment.analyticsSender = analyticsListener;
    }

    public static void setRouter(SelriLiaFragment fragment, CashbackNavigation cashbackNavigation) {
        fragment.cashbackIntegration = cashbackNavigation;
    }
}
