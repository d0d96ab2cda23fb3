package api.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.datetime.format.Preconditions;

import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.errors.Error;

/**
 * Outcome of saving an operation as a favorite under a new title. Unlike a server status, a refusal
 * here may come without an error.
 */
public final class FavoriteUpdateResult {

    @NonNull
    public final SimpleStatus status;

    @Nullable
    public final Error error;

    public FavoriteUpdateResult(@NonNull SimpleStatus status, @Nullable Error error) {
        this.status = Preconditions.requireNonNull(status, "status");
        this.error = error;
    }
}
