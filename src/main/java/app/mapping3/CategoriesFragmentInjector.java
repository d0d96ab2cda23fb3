/*
 * Supplies a CategoriesFragment with six collaborators, one static setter each: action source,
 * analytics listener, article and shopping navigators, categories provider and failure message
 * provider. Each setter writes its own field on the fragment directly, so the fragment must exist
 * before any call, and a null instance throws NullPointerException. The calls are independent and
 * may run in any order. Repeating a call overwrites the field.
 */
package app.mapping3;

import analytics4.AnalyticsListener;

import app.article.nav.ArticleNavigator;

import app.common.messages.ResourceFailureMessageProvider;

import app.zenveVia.ActionSource;

import content.state.CategoriesProvider;

import shopping2.ShoppingNavigator;

import ru.quasano.money.shopping.categories.presentation.CategoriesFragment;

public final class CategoriesFragmentInjector {

    public static void injectActionSource(
            CategoriesFragment instance,
            ActionSource actionSource
    ) {
        instance.actionSource = actionSource;
    }

    public static void injectAnalyticsListener(
            CategoriesFragment instance,
            AnalyticsListener analyticsListener
    ) {
        instance.analyticsListener = analyticsListener;
    }

    public static void injectArticleNavigator(
            CategoriesFragment instance,
            ArticleNavigator articleNavigator
    ) {
        instance.articleNavigator = articleNavigator;
    }

    public static void injectCategoriesProvider(
            CategoriesFragment instance,
            CategoriesProvider categoriesProvider
    ) {
        instance.categoriesProvider = categoriesProvider;
    }

    public static void injectShoppingNavigator(
            CategoriesFragment instance,
            ShoppingNavigator shoppingNavigator
    ) {
        instance.shoppingNavigator = shoppingNavigator;
    }

    /**
     * The value is stored under the same name as the parameter, as a plain reference assignment
     * with no check.
     */
    public static void injectResourceFailureMessageProvider(
            CategoriesFragment instance,
            ResourceFailureMessageProvider resourceFailureMessageProvider
    ) {
        instance.resourceFailureMessageProvider = resourceFailureMessageProvider;
    }
}
