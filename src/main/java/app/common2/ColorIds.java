/*
 * Holds two fixed integer constants, colorPrimary and colorSecondary, usable wherever constant
 * expressions are required.
 */
package app.common2;

public final class ColorIds {
  public static final int colorPrimary = 2131166282;
  public static final int colorSecondary = 2131166283;
}
