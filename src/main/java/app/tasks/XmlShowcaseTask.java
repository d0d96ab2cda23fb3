/*
 * Loads a Showcase as a BaseTask by sending a ShowcaseRequest built from the constructor's
 * timestamp and the ApiClient's current language; one client instance supplies the language and
 * executes the request.
 */
package app.tasks;

import androidx.annotation.NonNull;

import network.converter.ApiClient;
import galvazo.ShowcaseRequest;
import ru.quasano.money.App;
import ru.quasano.money.showcase.legacy.Showcase;

public class XmlShowcaseTask extends BaseTask<Showcase> {

    private final long timestamp;

    public XmlShowcaseTask(final long timestamp) {
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    protected String getTaskName() {
        return "XmlShowcaseTask";
    }

    @NonNull
    @Override
    protected Showcase execute() throws Exception {
        final ApiClient apiClient = App.getInstance().getApiClient();
        return apiClient.execute(new ShowcaseRequest(timestamp, apiClient.getLanguage()));
    }
}
