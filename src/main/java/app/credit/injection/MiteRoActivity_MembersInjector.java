package app.credit.injection;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import ru.quasano.money.credit.view.miteRo.MiteRoActivity;

/**
 * Writes directly into the @Inject fields of MiteRoActivity, so those fields must stay
 * non-private and keep these names and types.
 */
public final class MiteRoActivity_MembersInjector {
    public static void injectAccountProvider(MiteRoActivity instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectConfigProvider(MiteRoActivity instance, RemoteConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectAnalyticsSender(MiteRoActivity instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    public static void injectWebManager(MiteRoActivity instance, UrlOpener webManager) {
        instance.webManager = webManager;
    }
}
