/*
 * Holds one fixed integer constant, contentPadding, usable wherever constant expressions are
 * required.
 */
package app.common2;

public final class DimenIds {
  public static final int contentPadding = 2131034147;
}
