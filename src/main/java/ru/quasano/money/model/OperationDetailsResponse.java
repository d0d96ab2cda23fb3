package ru.quasano.money.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ru.quasano.money.core.errors.Error;

/**
 * Ответ на запрос деталей операции: сама операция и ошибка запроса.
 * <p>
 * A response with a non-null {@link #error} carries no operation data worth keeping; callers store
 * only error-free responses.
 */
public final class OperationDetailsResponse extends Operation {

    /**
     * Ошибка запроса, null при успехе
     */
    @SerializedName("error")
    @Nullable
    public final Error error;

    public OperationDetailsResponse(@NonNull Operation.Builder builder, @Nullable Error error) {
        super(builder);
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;

        OperationDetailsResponse that = (OperationDetailsResponse) o;

        return Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(error);
    }

    @Override
    public String toString() {
        return "OperationDetailsResponse{" +
                "error=" + error +
                ", operation=" + super.toString() +
                '}';
    }
}
