/*
 * Three fixed int constants holding string resource ids; the class has no behavior.
 */
package app.resources2;

public final class StringIds {
  public static final int STRING_ONE = 0x7f12001f;

  public static final int STRING_THREE = 0x7f120021;

  public static final int STRING_TWO = 0x7f120020;
}
