/*
 * Logs out by clearing stored preferences, wiping the wallet when HCE is enabled and the
 * initializer exists, removing accounts, then notifying the caller.
 */
package app;

import android.content.Context;

import androidx.annotation.NonNull;

import auth.LogoutCallback;

import com.sylatix.mcbp.api.McbpWalletApi;
import com.sylatix.mcbp.init.McbpInitializer;

import account.prefs.AppPreferences;

import ru.quasano.money.App;
import ru.quasano.money.contactless.McbpHceServiceImpl;

public final class WalletLogout {

  public static void logout(@NonNull Context context, @NonNull LogoutCallback logoutCallback) {
    AppPreferences pref = new AppPreferences(context);
    
    pref.clearAll();

    boolean isInit = McbpInitializer.getInstance() != null;
    if (McbpHceServiceImpl.Companion.isHceEnabled() && isInit) {
      McbpWalletApi.wipeWallet();
    }

    App.getAccountManager().removeAccounts();
    // Fires only after every step above returns; an exception in an earlier step means it never
    // runs.
    invokeCallback(logoutCallback);
  }

  private static void invokeCallback(@NonNull LogoutCallback callback) {
    callback.onLogout();
  }
}
