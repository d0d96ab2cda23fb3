/*
 * Searches showcases as a BaseTask: the query, page number and optional sort order go into a
 * ShowcaseSearchRequest sent through the app's ApiClient. Only the document field of the reply is
 * kept as the task result.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import network.converter.ApiClient;
import ru.quasano.money.App;
import ru.quasano.money.showcase.legacy.ShowcaseSearchResult;
import ru.quasano.money.showcase.legacy.ShowcaseSearchRequest;

public class ShowcaseSearchTask extends BaseTask<ShowcaseSearchResult> {

    private final String query;
    private final int page;
    private final String sortOrder;

    /**
     * sortOrder may be null and is passed to the request unchanged.
     */
    public ShowcaseSearchTask(@NonNull String query, int page, @Nullable String sortOrder) {
        this.query = query;
        this.page = page;
        this.sortOrder = sortOrder;
    }

    @NonNull
    @Override
    protected String getTaskName() {
        return "ShowcaseSearchTask";
    }

    @NonNull
    @Override
    protected ShowcaseSearchResult execute() throws Exception {
        final ApiClient apiClient = App.getInstance().getApiClient();
        // The wrapper reply is dropped here; callers of getResult only see its document.
        return apiClient.execute(new ShowcaseSearchRequest(query, page, sortOrder)).document;
    }
}
