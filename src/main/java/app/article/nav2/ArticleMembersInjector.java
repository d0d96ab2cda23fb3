/*
 * Static setters that each assign one dependency to a field of an ArticleFragment, so an injector
 * can fill the analytics, error message, shopping and theme fields in separate calls. The fields
 * are written directly from another package, so they must be public.
 */
package app.article.nav2;

import analytics4.AnalyticsListener;

import app.common.messages.ResourceFailureMessageProvider;

import app.shopping.analytics.ShoppingRepository;

import ru.quasano.money.shopping.article.presentation.ArticleFragment;

import ui.theme.ThemeRepository;

public final class ArticleMembersInjector {
    public static void injectAnalyticsSender(ArticleFragment articleFragment, AnalyticsListener analyticsListener) {
        articleFragment.analyticsSender = analyticsListener;
    }

    public static void injectErrorMessageRepository(ArticleFragment articleFragment, ResourceFailureMessageProvider resourceFailureMessageProvider) {
        articleFragment.errorMessageRepository = resourceFailureMessageProvider;
    }

    /**
     * The ShoppingRepository goes into the field named interactor. Nothing checks for null, so a
     * null argument is stored as given.
     */
    public static void injectInteractor(ArticleFragment articleFragment, ShoppingRepository shoppingRepository) {
        articleFragment.interactor = shoppingRepository;
    }

    public static void injectThemeResolver(ArticleFragment articleFragment, ThemeRepository themeRepository) {
        articleFragment.themeResolver = themeRepository;
    }
}
