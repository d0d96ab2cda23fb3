/*
 * Fills a catalog payment fragment's dependencies by assigning each argument to one of its fields.
 * The setters return nothing, validate nothing and can run in any order. The parameter type
 * decides which field is written, and several field names differ from the type stored in them.
 */
package catalog.di;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import app.catalog.CategoryAnalytics;

import app.dao.LocalCategoriesStorage;

import app.resources.third.UrlOpener;

import ui.theme.ThemeRepository;

import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler;
import ru.quasano.money.catalog.payment.presentation.CatalogPaymentFragment;

public final class CatalogPaymentInjector {

    /**
     * Stores the account provider in accountProvider.
     */
    public static void setConfig(CatalogPaymentFragment catalogPaymentFragment,
                                 AccountProvider accountProvider) {
        catalogPaymentFragment.accountProvider = accountProvider;
    }

    /**
     * Stores the analytics listener in analyticsSender.
     */
    public static void setRouter(CatalogPaymentFragment catalogPaymentFragment,
                                 AnalyticsListener analyticsListener) {
        catalogPaymentFragment.analyticsSender = analyticsListener;
    }

    public static void setNavigator(CatalogPaymentFragment catalogPaymentFragment,
                                    RemoteConfigProvider applicationConfig) {
        catalogPaymentFragment.applicationConfig = applicationConfig;
    }

    /**
     * Stores the category analytics in catalogAnalytics.
     */
    public static void setErrorHandler(CatalogPaymentFragment catalogPaymentFragment,
                                       CategoryAnalytics catalogAnalytics) {
        catalogPaymentFragment.catalogAnalytics = catalogAnalytics;
    }

    public static void setDeeplinkHandler(CatalogPaymentFragment catalogPaymentFragment,
                                          CatalogDeeplinkHandler catalogDeeplinkHandler) {
        catalogPaymentFragment.catalogDeeplinkHandler = catalogDeeplinkHandler;
    }

    /**
     * Stores the local categories storage in showcaseRepresentationRepository.
     */
    public static void setCatalogRepository(CatalogPaymentFragment catalogPaymentFragment,
                                            LocalCategoriesStorage localCategoriesStorage) {
        catalogPaymentFragment.showcaseRepresentationRepository = localCategoriesStorage;
    }

    /**
     * Stores the theme repository in themeResolver.
     */
    public static void setPaymentRepository(CatalogPaymentFragment catalogPaymentFragment,
                                            ThemeRepository themeRepository) {
        catalogPaymentFragment.themeResolver = themeRepository;
    }

    /**
     * Stores the URL opener in webManager.
     */
    public static void setTracker(CatalogPaymentFragment catalogPaymentFragment,
                                  UrlOpener urlOpener) {
        catalogPaymentFragment.webManager = urlOpener;
    }
}
