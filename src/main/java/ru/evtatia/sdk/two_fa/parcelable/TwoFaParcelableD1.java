/*
 * Declares an empty final class; it has no members and no state.
 */
package ru.evtatia.sdk.two_fa.parcelable;

public final class TwoFaParcelableD1 {
}
