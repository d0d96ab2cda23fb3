/*
 * Static helpers that assign four dependencies into fields of a CashbackPerCheckWebViewFragment:
 * an analytics listener, a remote config provider, a cashback shortcut helper and a
 * failure-message provider. Each method writes exactly one field and touches nothing else, so the
 * calls are independent and may run in any order. Because the fragment lives in another package,
 * these direct assignments compile only while the fields stay public.
 */
package app.cashback.injection;

import analytics4.AnalyticsListener;

import app.common.messages.ResourceFailureMessageProvider;
import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewFragment;

import shortcut.CashbackShortcutHelper;

public final class CashbackPerCheckWebViewFragmentMembersInjector {
    public static void injectAnalyticsSender(CashbackPerCheckWebViewFragment instance,
            AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    public static void injectApplicationConfig(CashbackPerCheckWebViewFragment instance,
            RemoteConfigProvider applicationConfig) {
        instance.applicationConfig = applicationConfig;
    }

    public static void injectCashbackShortcutHelper(CashbackPerCheckWebViewFragment instance,
            CashbackShortcutHelper cashbackShortcutHelper) {
        instance.cashbackShortcutHelper = cashbackShortcutHelper;
    }

    public static void injectErrorMessageRepository(CashbackPerCheckWebViewFragment instance,
            ResourceFailureMessageProvider errorMessageRepository) {
        instance.errorMessageRepository = errorMessageRepository;
    }
}
