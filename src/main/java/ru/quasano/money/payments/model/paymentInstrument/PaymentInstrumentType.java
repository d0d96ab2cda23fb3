package ru.quasano.money.payments.model.paymentInstrument;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Payment instrument type.
 */
@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
public @interface PaymentInstrumentType {
}
