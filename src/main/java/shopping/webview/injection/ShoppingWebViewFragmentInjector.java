/*
 * Static setters that assign each dependency to a public field of ShoppingWebViewFragment, one
 * field per method, with no null checks. Order among the calls does not matter, and a repeated
 * call replaces the value. Several parameter names differ from their types and fields, so go by
 * the field that is written.
 */
package shopping.webview.injection;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import api.result.UserAgentProvider;

import app.common.messages.ResourceFailureMessageProvider;
import app.events.IntentHandler;
import app.hosts.HostConfig;

import shopping2.ShoppingNavigator;

import ru.quasano.money.shopping.webview.impl.ShoppingWebViewViewModelFactory;
import ru.quasano.money.shopping.webview.presentation.ShoppingWebViewFragment;

/**
 * An injector which injects fragment dependencies.
 */
public final class ShoppingWebViewFragmentInjector {

    public static void injectAnalytics(
            ShoppingWebViewFragment fragment, AccountProvider eventHandler) {
        // The AccountProvider goes into the analytics field.
        fragment.analytics = eventHandler;
    }

    public static void injectNavigator(
            ShoppingWebViewFragment fragment, AnalyticsListener navigator) {
        // The AnalyticsListener goes into the navigator field.
        fragment.navigator = navigator;
    }

    public static void injectDefaultDeeplinkRouter(
            ShoppingWebViewFragment fragment, IntentHandler resourceProvider) {
        // The IntentHandler is stored as defaultDeeplinkRouter.
        fragment.defaultDeeplinkRouter = resourceProvider;
    }

    public static void injectErrorMessageRepository(
            ShoppingWebViewFragment fragment, ResourceFailureMessageProvider paymentRouter) {
        // A ResourceFailureMessageProvider, passed under the name paymentRouter, is stored as
        // errorMessageRepository.
        fragment.errorMessageRepository = paymentRouter;
    }

    public static void injectHostProvider(
            ShoppingWebViewFragment fragment, HostConfig urlBuilder) {
        fragment.hostProvider = urlBuilder;
    }

    public static void injectIntegration(ShoppingWebViewFragment fragment, ShoppingNavigator logger) {
        // The ShoppingNavigator, passed as logger, is stored as integration.
        fragment.integration = logger;
    }

    public static void injectUserAgent(
            ShoppingWebViewFragment fragment, UserAgentProvider sessionStore) {
        fragment.userAgent = sessionStore;
    }

    public static void injectViewModelFactory(
            ShoppingWebViewFragment fragment, ShoppingWebViewViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
