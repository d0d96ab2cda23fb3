/*
 * Clipboard helpers. copyAccountNumber reads the account id from the account preferences store,
 * puts it on the clipboard as plain text and shows a confirmation snackbar.
 */
package ru.quasano.money.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.you.money.R;

import account.prefs.di.AccountPrefsProvider;

import ru.quasano.money.core.extensions.CoreActivityExtensions;

public final class ClipboardUtils {

    public static void copyAccountNumber(@NonNull Activity caller) {
        copyToClipboard(caller, AccountPrefsProvider.Companion.get(caller).getStore().getAccountId());
        CoreActivityExtensions.showSnackbar(caller, R.string.account_number_copied).show();
    }

    public static void copyToClipboard(@NonNull Context context, @Nullable CharSequence string) {
        // A null value returns without touching the clipboard, though copyAccountNumber still
        // shows its snackbar.
        if (string == null) return;

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, string));
    }
}
