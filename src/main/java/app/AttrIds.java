/*
 * Groups fixed integer attribute id arrays under named public constants, and exposes one more
 * array that is taken from the generated R.styleable class instead of being written out.
 */
package app;

// Styleable attribute id arrays
public final class AttrIds {
  /**
   * Literal values are fixed at compile time here and do not follow any regeneration of the
   * resource class.
   */
  public static final int[] colorAttrs = {
          2130968682, 2130968683,
          2130968684, 2130968685,
          2130968686, 2130969000,
          2130969001
  };
  public static final int[] dividerAttrs = {
          2130969237
  };
  public static final int[] buttonAttrs = {
          2130969630, 2130969631,
          2130969697, 2130969698,
          2130969699
  };
  public static final int[] cardAttrs = {
          2130969058, 2130969770,
          2130969771
  };
  public static final int[] chipAttrs = {
          2130969231, 2130969232
  };
  public static final int[] badgeAttrs = {
          2130969236
  };
  public static final int[] sheetAttrs = {
          2130969214, 2130969273,
          2130969274
  };
  public static final int[] platformAttrs = {
          16842901, 16842904,
          16843087, 16843881,
          2130969634, 2130970006
  };
  public static final int[] shapeAttrs = {
          2130969952, 2130969968
  };
  public static final int[] tabAttrs = {
          2130968725
  };
  public static final int[] inputAttrs = {
          2130969686, 2130969687
  };
  /**
   * Alpha attributes of ru.quasano.money.allAccounts.FadeTransition (endAlpha, startAlpha, delayedAlpha), declared
   * in res; its ids are not pinned, so the array is the generated one.
   */
  public static final int[] FadeTransition = io.you.money.R.styleable.FadeTransition;
}
