/*
 * Declares an empty final class that has no fields or methods.
 */
package ru.evtatia.sdk.two_fa.di;

public final class TwoFaDiHelper {
}
