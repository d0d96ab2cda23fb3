/*
 * Holds one fixed integer constant, defaultStyle, usable wherever constant expressions are
 * required.
 */
package app.common2;

public final class StyleIds {
  public static final int defaultStyle = 2131886131;
}
