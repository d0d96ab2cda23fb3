/*
 * Empty final class that declares no fields or methods.
 */
package app.fines.di2;

public final class EmptyMarkerA {}
