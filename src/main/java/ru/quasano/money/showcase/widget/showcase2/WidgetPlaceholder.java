/*
 * Empty public final class with no members and no behavior.
 */
package ru.quasano.money.showcase.widget.showcase2;

public final class WidgetPlaceholder {
}
