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

	/**
	 * Method names here do not match the fields they set. For example, injectImageLoader sets
	 * accountProvider and injectTracker sets themeRepository. Rely on the parameter type, not the
	 * method name.
	 */
	public static void injectImageLoader(CatalogLifestyleFragment fragment, AccountProvider provider) {
		fragment.accountProvider = provider;
	}

	public static void injectRouter(CatalogLifestyleFragment fragment, AnalyticsListener listener) {
		fragment.analyticsSender = listener;
	}

	/**
	 * This fills applicationConfig with the remote config provider, despite the analytics name.
	 */
	public static void injectAnalytics(CatalogLifestyleFragment fragment, RemoteConfigProvider provider) {
		fragment.applicationConfig = provider;
	}

	public static void injectHttpClient(CatalogLifestyleFragment fragment, OkHttpClient client) {
		fragment.okHttpClient = client;
	}

	public static void injectDeeplinkHandler(CatalogLifestyleFragment fragment, CatalogDeeplinkHandler handler) {
		fragment.catalogDeeplinkHandler = handler;
	}

	public static void injectTracker(CatalogLifestyleFragment fragment, ThemeRepository tracker) {
		fragment.themeRepository = tracker;
	}

	public static void injectPresenter(CatalogLifestyleFragment fragment, UrlOpener presenter) {
		fragment.webManager = presenter;
	}

}
