/*
 * Fills the dependency fields of a WebViewActivity, with one static setter per field across seven
 * setters. Each setter only assigns its field and does no checking, so a null argument is stored
 * as is. The activity must receive every dependency before it reads it, and calling a setter again
 * replaces the earlier value.
 */
package app.webflow;

import account.AccountProvider;

import api.result.UserAgentProvider;

import app.events.IntentHandler;

import app.hosts.HostConfig;

import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.web.webview.WebViewActivity;
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository;

import ui.theme.ThemeRepository;

public final class WebViewInjector {
    public static void setAccountProvider(WebViewActivity activity, AccountProvider accountProvider) {
        activity.accountProvider = accountProvider;
    }

    public static void setAuthManager(WebViewActivity activity, AuthManager authProvider) {
        activity.authProvider = authProvider;
    }

    public static void setDefaultDeeplinkRouter(WebViewActivity activity, IntentHandler defaultDeeplinkRouter) {
        activity.defaultDeeplinkRouter = defaultDeeplinkRouter;
    }

    public static void setHostProvider(WebViewActivity activity, HostConfig hostProvider) {
        activity.hostProvider = hostProvider;
    }

    public static void setNavigator(WebViewActivity activity, ThemeRepository navigator) {
        activity.navigator = navigator;
    }

    public static void setUserAgent(WebViewActivity activity, UserAgentProvider userAgent) {
        activity.userAgent = userAgent;
    }

    public static void setAuthRepository(WebViewActivity activity, WebAuthorizationRepository webRepository) {
        activity.webRepository = webRepository;
    }
}
