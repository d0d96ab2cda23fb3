/*
 * Assigns the query DAO directly to the activity's public field and accepts null as is.
 */
package search;

import app.dao.SearchQueryDao;

import ru.quasano.money.search.SearchActivity;

public final class SearchActivityInjector {
  public static void injectSearchQueryRepository(SearchActivity target, SearchQueryDao searchStore) {
    target.searchQueryRepository = searchStore;
  }
}
