package app.state2;

import androidx.lifecycle.ViewModelProvider;

import account2.AccountRepository2;

import ru.quasano.money.auth.logout.ForcedLogoutAlertActivity;

/**
 * Static field setters. injectNavigator stores an AccountRepository2 in the field named router.
 */
public final class ForcedLogoutInjector {
    public static void injectViewModelFactory(ForcedLogoutAlertActivity activity, ViewModelProvider.Factory value) {
        activity.viewModelFactory = value;
    }

    public static void injectNavigator(ForcedLogoutAlertActivity activity, AccountRepository2 value) {
        activity.router = value;
    }
}
