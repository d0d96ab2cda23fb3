package com.yandex.money.api.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What is paid for: the parameters of the payment pattern and the amount.
 */
public class Order {

    /**
     * Parameters of the payment, read-only.
     */
    @NonNull
    public final Map<String, String> parameters;
    @NonNull
    public final MonetaryAmount value;

    protected Order(@NonNull Builder builder) {
        parameters = Collections.unmodifiableMap(new HashMap<>(builder.parameters));
        value = builder.value;
    }

    public static class Builder {

        private Map<String, String> parameters = Collections.emptyMap();
        private MonetaryAmount value;

        /**
         * The map is copied when the order is created.
         */
        @NonNull
        public Builder setParameters(@NonNull Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        @NonNull
        public Builder setValue(@NonNull MonetaryAmount value) {
            this.value = value;
            return this;
        }

        @NonNull
        public Order create() {
            return new Order(this);
        }
    }
}
