package app.category;

import analytics4.AnalyticsListener;

import app.common.messages.ResourceFailureMessageProvider;

import app.shopping.category.ShopCatalogLoader;

import ru.quasano.money.shopping.category.presentation.CategoryFragment;

/**
 * Static field setters; the method names do not follow the field types. For example, injectRouter
 * sets errorMessageRepository.
 */
public final class CategoryInjector {

    public static void injectPresenter(CategoryFragment fragment, AnalyticsListener analyticsListener) {
        fragment.analyticsSender = analyticsListener;
    }

    public static void injectRouter(CategoryFragment fragment, ResourceFailureMessageProvider errorHandler) {
        fragment.errorMessageRepository = errorHandler;
    }

    public static void injectAdapter(CategoryFragment fragment, ShopCatalogLoader interactor) {
        fragment.interactor = interactor;
    }
}
