/*
 * Shared base for the autopayment reply bodies. Each body holds an optional error, and status()
 * reports SUCCESS when that error is null and REFUSED otherwise. ResponseParser relies on status()
 * for HTTP 200 replies. Equality and hash here depend on the error alone.
 */
package ru.quasano.money.velviren.methods;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ru.quasano.money.client.api.SimpleStatus;

public abstract class BaseResponseBody {

    @SerializedName("error")
    public AutoPaymentError error;

    SimpleStatus status() {
        return error == null ? SimpleStatus.SUCCESS : SimpleStatus.REFUSED;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseResponseBody that = (BaseResponseBody) o;
        return Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "WalletApiInternalBaseResponse{" +
                "error=" + error +
                '}';
    }
}
