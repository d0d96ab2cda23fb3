/*
 * Setters that fill each dependency field of the search results fragment. Each one is a single
 * assignment into a public field of a class in another package. None checks for null, and they can
 * be called in any order. The parameter names and the field names need not match; only the
 * parameter type decides which field a method fills. Nothing here marks a dependency as required,
 * so a field the caller never sets keeps its previous value.
 */
package search;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import analytics4.AnalyticsListener;

import app.dao.LocalCategoriesStorage;
import app.dao.SearchQueryDao;
import app.dao.ShowcaseDao;

import app.resources.third.UrlOpener;

import ru.quasano.money.search.SearchResultsFragment;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

import ui.theme.ThemeRepository;

public final class SearchResultsFragmentInjector {
  public static void injectAccountPrefsProvider(SearchResultsFragment target,
      AccountPrefsProvider searchHistory) {
    target.accountPrefsProvider = searchHistory;
  }

  public static void injectAccountProvider(SearchResultsFragment target,
      AccountProvider searchRepository) {
    target.accountProvider = searchRepository;
  }

  public static void injectAnalyticsSender(SearchResultsFragment target, AnalyticsListener filterStore) {
    target.analyticsSender = filterStore;
  }

  public static void injectProfiler(SearchResultsFragment target, YooProfiler profiler) {
    target.profiler = profiler;
  }

  public static void injectSearchQueryRepository(SearchResultsFragment target,
      SearchQueryDao resultsTracker) {
    target.searchQueryRepository = resultsTracker;
  }

  public static void injectShowcaseReferenceRepository(SearchResultsFragment target,
      ShowcaseDao showcaseReferenceRepository) {
    target.showcaseReferenceRepository = showcaseReferenceRepository;
  }

  public static void injectShowcaseRepresentationRepository(SearchResultsFragment target,
      LocalCategoriesStorage showcaseRepresentationRepository) {
    target.showcaseRepresentationRepository = showcaseRepresentationRepository;
  }

  /**
   * The field themeResolver receives the ThemeRepository.
   */
  public static void injectThemeResolver(SearchResultsFragment target, ThemeRepository eventBus) {
    // The parameter is named eventBus, but only its type decides what is stored here.
    target.themeResolver = eventBus;
  }

  public static void injectWebManager(SearchResultsFragment target, UrlOpener router) {
    // The router parameter is stored as the fragment's webManager.
    target.webManager = router;
  }
}
