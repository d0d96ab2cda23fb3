/*
 * Two fixed int constants holding drawable resource ids; the class has no behavior.
 */
package app.resources2;

public final class DrawableIds {
  public static final int DRAWABLE_ONE = 0x7f08053f;

  public static final int DRAWABLE_TWO = 0x7f080540;
}
