/*
 * Exposes one constant boolean switch, set to true, that callers can branch on.
 */
package app.common2;

public final class FeatureFlags {

  public static final boolean ENABLED =
      true;
}
