/*
 * Assigns the query DAO directly to the fragment's public field, with no check for null.
 */
package search;

import app.dao.SearchQueryDao;

import ru.quasano.money.search.StartSearchFragment;

public final class StartSearchFragmentInjector {
  public static void injectSearchQueryRepository(StartSearchFragment target, SearchQueryDao searchStore) {
    target.searchQueryRepository = searchStore;
  }
}
