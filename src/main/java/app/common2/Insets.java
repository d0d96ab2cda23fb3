package app.common2;

/**
 * Animations of the fines screens' fragment transactions: a screen fades in over the one it
 * replaces, in both directions.
 */
public final class Insets {

    public static final int enterAnim = R.anim.fade_in;
    public static final int exitAnim = R.anim.fade_out;
    public static final int popEnterAnim = R.anim.fade_in;
    public static final int popExitAnim = R.anim.fade_out;
}
