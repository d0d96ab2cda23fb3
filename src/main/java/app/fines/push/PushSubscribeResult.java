/*
 * Immutable value type carrying a nullable error string; create() returns the package-private
 * implementation that supplies equality and hashing.
 */
package app.fines.push;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PushSubscribeResult {

    public static PushSubscribeResult create(@Nullable String error) {
        return new PushSubscribeResultImpl(error);
    }

    @Nullable
    public abstract String getError();
}
