/*
 * Null check for dependencies passed to views, which uses the app's debuggable flag to decide
 * whether to throw or just log.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RequiredChecks {

    /**
     * Throws on a missing value in debuggable builds, only logs it otherwise.
     */
    public static <T> T requirePresent(@NonNull View view, @Nullable T value, @NonNull String name) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(name + " should be present");
            if ((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw exception;
            }
            Log.w(view.getClass().getName(), exception);
        }
        // The value comes back unchanged, so in a non-debuggable build a null passes through and
        // callers must handle it.
        return value;
    }

}
