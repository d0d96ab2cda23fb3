/*
 * Writes each dependency straight into a field of CategoryFragment, taking the value as given with
 * no null check. The interactor field receives a ShopCatalogLoader and errorMessageRepository a
 * ResourceFailureMessageProvider. These fields must be public, since the fragment lives in another
 * package.
 */
package app.category;

import analytics4.AnalyticsListener;

import app.common.messages.ResourceFailureMessageProvider;

import app.shopping.category.ShopCatalogLoader;

import ru.quasano.money.shopping.category.presentation.CategoryFragment;

/**
 * Static field setters.
 */
public final class CategoryInjector {

    public static void injectAnalyticsSender(CategoryFragment fragment, AnalyticsListener analyticsListener) {
        fragment.analyticsSender = analyticsListener;
    }

    public static void injectErrorMessageRepository(CategoryFragment fragment, ResourceFailureMessageProvider errorHandler) {
        fragment.errorMessageRepository = errorHandler;
    }

    public static void injectInteractor(CategoryFragment fragment, ShopCatalogLoader interactor) {
        fragment.interactor = interactor;
    }
}
