/*
 * Supplies operation search results from either the server or local storage, chosen on each call
 * by whether the device reports network access. With network, one remote search task runs for each
 * operation filter type, and their operation lists are merged in filter order. Without network,
 * the cards repository is searched for the account id stored in the account preferences. Both
 * paths wrap the list in a SearchResult of type OPERATIONS.
 */
package ru.quasano.money.search;

import app.tasks.BaseTask;
import app.tasks.OperationSearchTask;

import account.prefs.di.AccountPrefsProvider;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.datetime.format.DeviceUtils;

import search.SearchProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quasano.money.App;
import ru.quasano.money.model.Operation;
import ru.quasano.money.model.OperationSearch;

final class OperationSearchSource implements SearchProvider<Operation> {

    /**
     * Source of the current account id, read again on every offline search.
     */
    @NonNull
    private final AccountPrefsProvider accountPrefsProvider;

    OperationSearchSource(@NonNull AccountPrefsProvider accountPrefsProvider) {
        this.accountPrefsProvider = accountPrefsProvider;
    }

    @NonNull
    @Override
    public SearchResult<Operation> search(@NonNull String query) {
        // A remote search that yields no operations still returns an empty result; it does not
        // fall back to local data.
        return DeviceUtils.isNetworkAvailable(App.getInstance()) ? loadRemoteOperations(query) : loadLocalOperations(query);
    }

    @NonNull
    private SearchResult<Operation> loadLocalOperations(@NonNull String query) {
        final String accountId = accountPrefsProvider.getStore().getAccountId();
        final List<Operation> operations;

        // TextUtils.isEmpty is true for null as well as "", so having no stored account gives an
        // empty list without querying the repository.
        if (TextUtils.isEmpty(accountId)) {
            operations = Collections.emptyList();
        } else {
            operations = App.getInstance().getCardsRepository().search(accountId, query);
        }

        return new SearchResult<>(SearchResult.Type.OPERATIONS, operations);
    }

    @NonNull
    private SearchResult<Operation> loadRemoteOperations(@NonNull String query) {
        List<Operation> operations = new ArrayList<>();

        // Each task's run() is called directly and its result is read right after, so the filter
        // types are searched one after another.
        for (OperationSearch.FilterType filterType : OperationSearch.FilterType.values()) {
            BaseTask<OperationSearch> operationSearchTask = new OperationSearchTask(
                    query, 100, filterType
            );

            operationSearchTask.run();

            OperationSearch operationSearchResult = operationSearchTask.getResult();

            // A task with a null result or a null operations list contributes nothing, and the
            // other filter types are still collected.
            if (operationSearchResult != null && operationSearchResult.operations != null) {
                operations.addAll(operationSearchResult.operations);
            }
        }

        return new SearchResult<>(SearchResult.Type.OPERATIONS, operations);
    }
}
