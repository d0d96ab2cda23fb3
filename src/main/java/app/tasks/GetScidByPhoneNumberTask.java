/*
 * Looks up a scid for a phone number as a BaseTask. execute wraps the phone number and client id
 * in the request class nested inside GetScidByPhoneNumberResponse and sends it through the
 * app-wide ApiClient. The typed response becomes the task result.
 */
package app.tasks;

import androidx.annotation.NonNull;

import galvazo.GetScidByPhoneNumberResponse;
import ru.quasano.money.App;

public class GetScidByPhoneNumberTask extends BaseTask<GetScidByPhoneNumberResponse> {

    private final String phoneNumber;
    private final String clientId;

    public GetScidByPhoneNumberTask(@NonNull String phoneNumber, @NonNull String clientId) {
        this.phoneNumber = phoneNumber;
        this.clientId = clientId;
    }

    @NonNull
    @Override
    protected String getTaskName() {
        return "GetScidByPhoneNumberTask";
    }

    @NonNull
    @Override
    protected GetScidByPhoneNumberResponse execute() throws Exception {
        // The caller passes the phone prefix and number in that order.
        GetScidByPhoneNumberResponse.GetScidByPhoneNumberRequest getScidByPhoneRequest =
                new GetScidByPhoneNumberResponse.GetScidByPhoneNumberRequest(phoneNumber, clientId);
        // The client comes from the App instance on each run, and any exception it throws reaches
        // BaseTask.run, which maps it to ErrorData.
        return App.getInstance().getApiClient().execute(getScidByPhoneRequest);
    }
}
