/*
 * Declares an empty final class with no members or behavior.
 */
package ru.quasano.money.showcase.widget.showcase2;

public final class EmptyShowcaseStubY {}
