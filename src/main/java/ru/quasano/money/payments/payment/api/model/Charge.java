package ru.quasano.money.payments.payment.api.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.datetime.format.CodedEnumLookup;

public abstract class Charge {

    @SerializedName("type")
    public final Type type;

    protected Charge(@NonNull Type type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, two different subclasses are never equal even when their
        // types match.
        if (o == null || getClass() != o.getClass()) return false;
        Charge charge = (Charge) o;
        return type == charge.type;
    }

    @Override
    public int hashCode() {
        return type != null ? type.hashCode() : 0;
    }

    public enum Type implements CodedEnumLookup.CodedValue<Type> {

        @SerializedName("traffic_penalty")
        TRAFFIC_PENALTY("traffic_penalty");

        public final String code;

        Type(String code) {
            this.code = code;
        }

        @NonNull
        @Override
        public String getCode() {
            return code;
        }

        @NonNull
        @Override
        public Type[] getValues() {
            return Type.values();
        }
    }
}
