package app.state2;

import androidx.lifecycle.ViewModelProvider;

import account2.AccountRepository;

import ru.quasano.money.auth.logout.ForcedLogoutAlertActivity;

/**
 * Static field setters. injectRouter stores an AccountRepository in the field named router.
 */
public final class ForcedLogoutInjector {
    public static void injectViewModelFactory(ForcedLogoutAlertActivity activity, ViewModelProvider.Factory value) {
        activity.viewModelFactory = value;
    }

    public static void injectRouter(ForcedLogoutAlertActivity activity, AccountRepository value) {
        activity.router = value;
    }
}
