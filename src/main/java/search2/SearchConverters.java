/*
 * Picks a converter for a search result by its type, narrows the result with SearchResult.cast,
 * and routes row clicks to the matching ShowcaseListener callback. An unknown type is logged and
 * yields null, so callers must handle the case where no converter exists.
 */
package search2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;
import app.logging.AppLogger;

import search.ShowcaseListener;

import ru.quasano.money.model.Operation;
import ru.quasano.money.search.SearchResult;

public class SearchConverters {

    @Nullable
    public static SearchResultConverter createConverter(
            @NonNull SearchResult<?> result,
            @NonNull ShowcaseDao resolver,
            @NonNull LocalCategoriesStorage provider,
            @NonNull ShowcaseListener listener
    ) {
        switch (result.type) {
            case OPERATIONS:
                return new OperationConverter(resolver, provider,
                        SearchResult.cast(result), listener::onOperationSelected);

            case SHOWCASES:
                return new ShowcaseListAdapter(
                        SearchResult.cast(result), resolver, provider, listener::onShowcaseSelected);

            case CATEGORIES:
                return new CategoryListAdapter(
                        resolver, provider, SearchResult.cast(result), listener::onShowcaseAction);

            case FAVORITES:
                // Favorites are built from operations as well, but clicks go to
                // onOperationRepeated rather than onOperationSelected.
                return new OperationListAdapter(resolver, provider,
                        SearchResult.<Operation>cast(result).items, listener::onOperationRepeated);

            default:
                // Returning null rather than throwing leaves a result with an unsupported type
                // without a section.
                AppLogger.warn("Search", "No converter for type: " + result.type);
                return null;
        }
    }
}
