/*
 * Holds an authentication parameter, a type plus a value, which Gson maps to the JSON keys type
 * and value, writing the enum constants as Secret and Signature. Either field may be null; equals
 * compares both with nulls counted as equal, and hashCode uses 0 for a null part, so instances
 * with equal type and value hash alike.
 */
package ru.quasano.money.auth.model.v2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AuthParams {
    public enum Type {
        @SerializedName("Secret")
        SECRET,
        @SerializedName("Signature")
        SIGNATURE
    }

    @SerializedName("type")
    public final Type type;

    @SerializedName("value")
    public final String value;

    public AuthParams(@Nullable Type type, @Nullable String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AuthParams that = (AuthParams) o;
        if (type != that.type) return false;
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        int result = (type != null ? type.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "AuthParams{" +
                "type=" + type +
                ", value='" + value + '\'' +
                '}';
    }
}
