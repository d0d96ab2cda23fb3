package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.converter.ApiEnvironment;

/**
 * Request of the showcases that match a search query; the answer is one {@link ShowcaseSearchResult}.
 */
public final class ShowcaseSearchRequest extends BaseShowcaseRequest<ShowcaseSearchResult> {

    /**
     * @param query     text to search showcases by
     * @param count     the most showcases to return
     * @param accountId account identifier (optional)
     */
    public ShowcaseSearchRequest(@NonNull String query, int count, @Nullable String accountId) {
        super(ShowcaseSearchResult.class);

        addParameter("query", query);
        addNumericParameter("count", count);
        addParameter("accountId", accountId);
    }

    @NonNull
    @Override
    protected String requestUrl(@NonNull ApiEnvironment api) {
        return api.getMoneyApi() + "/showcase-search";
    }
}
