/*
 * Immutable holder for the wait time that LogResponse.create returns; equality compares only that
 * number against any LogResponse.
 */
package log.response;

final class LogResponseValue extends LogResponse {

    private final long nextRequestWaitMillis;

    LogResponseValue(final long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            LogResponse that = (LogResponse) o;
            return (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Folding the high 32 bits onto the low 32 keeps both halves in the int hash; for a value
        // of 1 this gives 1000003 ^ 1 = 1000002.
        h ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
        return h;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
