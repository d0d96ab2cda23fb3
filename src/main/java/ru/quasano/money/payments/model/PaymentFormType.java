package ru.quasano.money.payments.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Payment form type.
 */
@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
@interface PaymentFormType {
}
