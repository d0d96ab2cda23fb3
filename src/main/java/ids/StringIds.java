/*
 * Holds two int constants used as string resource ids.
 */
package ids;

public final class StringIds {
    public StringIds() {
    }

    public static final int titleStringId = 2131689479;
    public static final int subtitleStringId = 2131689480;

}
