/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.di4;

public final class ServiceHolderLarch{}
