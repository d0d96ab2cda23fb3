/*
 * Concrete PushSubscribeResult that stores a single nullable error string, with equality, hashing
 * and toString all derived from that one field.
 */
package app.fines.push;

import androidx.annotation.Nullable;

final class PushSubscribeResultImpl extends PushSubscribeResult {
    PushSubscribeResultImpl(@Nullable String error) {
        this.error = error;
    }

    @Nullable
    @Override
    public String getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PushSubscribeResult, not only this class, and reads the other side through
        // getError(); two null errors count as equal.
        if (o instanceof PushSubscribeResult) {
            PushSubscribeResult that = (PushSubscribeResult) o;
            String thisError = this.error;
            String otherError = that.getError();
            return (thisError == null ? otherError == null : thisError.equals(otherError));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // A null error contributes 0, so a result with no error hashes to exactly 1000003.
        h ^= (error == null) ? 0 : error.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PushSubscribeResult{" +
                "error=" + error +
                "}";
    }

    private final String error;
}
