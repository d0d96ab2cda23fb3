/*
 * Declares an empty final class with no fields, methods or state.
 */
package ru.evtatia.sdk.gui.widget;

public final class WidgetConstants {
}
