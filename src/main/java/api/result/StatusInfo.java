/*
 * Holds a status and an optional error read from the "status" and "error" JSON fields, and
 * requires an error whenever the status is not SUCCESS.
 */
package api.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.datetime.format.Preconditions;

import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.errors.Error;

public class StatusInfo {

    @com.google.gson.annotations.SerializedName("status")
    public final SimpleStatus status;

    @com.google.gson.annotations.SerializedName("error")
    public final Error error;

    public StatusInfo(@NonNull SimpleStatus status, @Nullable Error error) {
        this.status = Preconditions.requireNonNull(status, "status");
        // Only a non-success status demands an error; a SUCCESS status may carry either null or an
        // error.
        if (status != SimpleStatus.SUCCESS) {
            Preconditions.requireNonNull(error, "error");
        }
        this.error = error;
    }

    /**
     * @return true if request was executed successfully
     */
    public final boolean isSuccess() {
        // True only for SUCCESS; for any other status the constructor has already ensured that
        // error is non-null.
        return status == SimpleStatus.SUCCESS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StatusInfo that = (StatusInfo) o;

        if (status != that.status) return false;
        return error == that.error;

    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // A null error contributes 0; for example, a status hash h with no error gives 31 * h.
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StatusInfo{" +
                "status=" + status +
                ", error=" + error +
                '}';
    }
}
