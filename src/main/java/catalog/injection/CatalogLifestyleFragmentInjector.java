/*
 * Static helpers that write each dependency of a CatalogLifestyleFragment straight into its
 * matching field. These are the account and remote config providers, the analytics listener, the
 * HTTP client, the deeplink handler, the theme repository and the URL opener. Each method writes
 * one field and touches nothing else, so they can run in any order, but each must run before the
 * fragment uses that field. A null argument is stored unchanged.
 */
package catalog.injection;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import okhttp3.OkHttpClient;

import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler;
import ru.quasano.money.catalog.lifestyle.presentation.CatalogLifestyleFragment;

import ui.theme.ThemeRepository;

import app.resources.third.UrlOpener;

public final class CatalogLifestyleFragmentInjector {

	public static void injectAccountProvider(CatalogLifestyleFragment fragment, AccountProvider provider) {
		fragment.accountProvider = provider;
	}

	public static void injectAnalyticsSender(CatalogLifestyleFragment fragment, AnalyticsListener listener) {
		fragment.analyticsSender = listener;
	}

	public static void injectApplicationConfig(CatalogLifestyleFragment fragment, RemoteConfigProvider provider) {
		fragment.applicationConfig = provider;
	}

	public static void injectOkHttpClient(CatalogLifestyleFragment fragment, OkHttpClient client) {
		fragment.okHttpClient = client;
	}

	public static void injectCatalogDeeplinkHandler(CatalogLifestyleFragment fragment, CatalogDeeplinkHandler handler) {
		fragment.catalogDeeplinkHandler = handler;
	}

	public static void injectThemeRepository(CatalogLifestyleFragment fragment, ThemeRepository tracker) {
		fragment.themeRepository = tracker;
	}

	public static void injectWebManager(CatalogLifestyleFragment fragment, UrlOpener presenter) {
		fragment.webManager = presenter;
	}

}
