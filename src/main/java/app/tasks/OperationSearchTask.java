/*
 * Runs an operation search as a BaseTask: the query text, page size and filter type given at
 * construction are packed into an OperationSearch.Request and executed through the app's
 * authorized client, and the OperationSearch reply becomes the task result.
 */
package app.tasks;

import androidx.annotation.NonNull;

import ru.quasano.money.App;
import ru.quasano.money.model.OperationSearch;

public class OperationSearchTask extends BaseTask<OperationSearch> {

    @NonNull
    private final String query;
    private final int pageSize;
    @NonNull
    private final OperationSearch.FilterType filter;

    public OperationSearchTask(@NonNull String query,
                               int pageSize,
                               @NonNull OperationSearch.FilterType filter) {
        this.query = query;
        this.pageSize = pageSize;
        this.filter = filter;
    }

    @NonNull
    @Override
    protected String getTaskName() {
        return "OperationSearchTask";
    }

    @NonNull
    @Override
    protected OperationSearch execute() throws Exception {
        // The request runs on whatever thread calls BaseTask.run; a thrown exception becomes the
        // task's ErrorData instead of a result.
        return App.getAuthorizedClient()
                .execute(new OperationSearch.Request(query, pageSize, filter));
    }
}
