package ru.quasano.sdk.fines;

/**
 * Analytics values of the fines SDK.
 */
public final class MetricaEvents {

    private MetricaEvents() {
    }

    /**
     * Constants whose value strings are sent as analytics event names; changing a value changes the
     * reported event.
     */
    public enum AUTO_PAYMENT_FAIL {
        AUTH("paymentAuthorization"),
        /**
         * Непредвиденная ошибка
         */
        ERROR("technicalError"),

        USERNAME("fullName"),
        DOCS("listOfDocs"),
        TERMS("termsOfAutopayment");

        public final String value;

        AUTO_PAYMENT_FAIL(String value) {
            this.value = value;
        }
    }
}
