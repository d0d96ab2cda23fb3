/*
 * Empty final class; only the implicit public no-argument constructor exists.
 */
package app.di4;

public final class ReservedSlotC3 {
}
