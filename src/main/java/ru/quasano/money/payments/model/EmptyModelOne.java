/*
 * Declares an empty final class with no fields or methods.
 */
package ru.quasano.money.payments.model;

public final class EmptyModelOne {
}
