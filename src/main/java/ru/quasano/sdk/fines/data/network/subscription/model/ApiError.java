/*
 * Empty final class with no members that serves as the type of the subscription error response's
 * error field.
 */
package ru.quasano.sdk.fines.data.network.subscription.model;

public final class ApiError {
}
