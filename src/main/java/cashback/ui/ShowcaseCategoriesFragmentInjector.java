/*
 * Sets eight fields of a ShowcaseCategoriesFragment, one static method per field: account and auth
 * access, local category storage, analytics, URL opening, theming, a coroutine dispatcher and a
 * profiler. Each method is a plain assignment with no validation, so a null argument is stored as
 * null. The methods write disjoint fields and can be called in any order. Calling one twice keeps
 * the later value.
 */
package cashback.ui;

import kotlinx.coroutines.CoroutineDispatcher;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.dao.LocalCategoriesStorage;

import app.resources.third.UrlOpener;

import ru.quasano.money.auth.AuthManager;
import ru.quasano.money.view.fragments.main.ShowcaseCategoriesFragment;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

import ui.theme.ThemeRepository;

public final class ShowcaseCategoriesFragmentInjector {

    public static void injectAccountProvider(ShowcaseCategoriesFragment instance,
                                             AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectAuthManager(ShowcaseCategoriesFragment instance,
                                         AuthManager authManager) {
        instance.authManager = authManager;
    }

    /**
     * A LocalCategoriesStorage is stored in the field named showcaseRepresentationRepository.
     */
    public static void injectShowcaseRepresentationRepository(ShowcaseCategoriesFragment instance,
                                                LocalCategoriesStorage showcaseRepository) {
        instance.showcaseRepresentationRepository = showcaseRepository;
    }

    public static void injectAnalyticsSender(ShowcaseCategoriesFragment instance,
                                             AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    /**
     * The UrlOpener is stored in the field named webManager.
     */
    public static void injectWebManager(ShowcaseCategoriesFragment instance,
                                        UrlOpener webManager) {
        instance.webManager = webManager;
    }

    public static void injectThemeResolver(ShowcaseCategoriesFragment instance,
                                           ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }

    /**
     * The CoroutineDispatcher passed here becomes the fragment's ioDispatcher. This method does
     * not check which dispatcher it is given.
     */
    public static void injectIoDispatcher(ShowcaseCategoriesFragment instance,
                                          CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    /**
     * The YooProfiler argument, named yooProfiler, is stored in the field named profiler.
     */
    public static void injectProfiler(
            ShowcaseCategoriesFragment instance,
            YooProfiler yooProfiler
    ) {
        instance.profiler = yooProfiler;
    }
}
