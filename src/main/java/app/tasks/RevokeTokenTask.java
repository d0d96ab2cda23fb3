/*
 * execute creates an ApiClient, sets the token given at construction as its access token and sends
 * a RevokeAllRequest carrying the forceLogout flag; the reply object is the task result.
 */
package app.tasks;

import androidx.annotation.NonNull;

import app.auth2.RevokeAllRequest;
import network.converter.ApiClient;
import ru.quasano.money.App;

/**
 * Task for access token revocation.
 *
 */
public class RevokeTokenTask extends BaseTask<Object> {

    private final String token;
    private final boolean forceLogout;

    public RevokeTokenTask(@NonNull String token, boolean forceLogout) {
        this.token = token;
        this.forceLogout = forceLogout;
    }

    @NonNull
    @Override
    public String getTaskName() {
        return "RevokeTokenTask";
    }

    @NonNull
    @Override
    protected Object execute() throws Exception {
        final ApiClient apiClient = App.getInstance().createApiClient();
        apiClient.setAccessToken(token);
        return apiClient.execute(new RevokeAllRequest(forceLogout));
    }
}
