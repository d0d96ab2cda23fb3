/*
 * Fetches account info as a BaseTask: execute sends an AccountInfoRequest through the ApiClient
 * given at construction, hands the returned AccountInfo to the app's account manager along with
 * the forceRefresh flag, then returns it as the task result.
 */
package app.tasks;

import androidx.annotation.NonNull;

import auth.flow.AccountInfoRequest;
import network.converter.ApiClient;
import ru.quasano.money.App;
import ru.quasano.money.account.models.AccountInfo;

public class AccountInfoTask extends BaseTask<AccountInfo> {

    private final ApiClient api;
    private final boolean forceRefresh;

    public AccountInfoTask(@NonNull ApiClient api, boolean forceRefresh) {
        this.api = api;
        this.forceRefresh = forceRefresh;
    }

    @NonNull
    @Override
    protected String getTaskName() {
        return "AccountInfoTask";
    }

    @NonNull
    @Override
    protected AccountInfo execute() throws Exception {
        final AccountInfo account = api.execute(new AccountInfoRequest());
        // Saving comes before the return, so if the request or the save throws, BaseTask.run
        // stores ErrorData and the result field keeps its earlier value.
        App.getAccountManager().saveAccountInfo(account, forceRefresh);
        return account;
    }
}
