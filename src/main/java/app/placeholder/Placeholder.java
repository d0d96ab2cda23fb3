/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package app.placeholder;

public final class Placeholder {
}
