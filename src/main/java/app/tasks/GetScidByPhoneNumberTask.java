package app.tasks;

import androidx.annotation.NonNull;

import galvazo.GetScidByPhoneNumberResponse;
import ru.quasano.money.App;

/**
 * Looks up a scid by phone number using the shared app API client.
 */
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
        GetScidByPhoneNumberResponse.Request getScidByPhoneRequest =
                new GetScidByPhoneNumberResponse.Request(phoneNumber, clientId);
        // Only the response's data is returned. The rest of the wrapper is dropped.
        return App.getInstance().getApiClient().execute(getScidByPhoneRequest).data;
    }
}
