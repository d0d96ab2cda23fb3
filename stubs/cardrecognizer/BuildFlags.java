/*
 * Stand-in for the build flags of the card-recognizer SDK: the SDK is built as a
 * release library, so it is not a debug build.
 */
package cardrecognizer;

public final class BuildFlags {

    public static final boolean DEBUG = false;

    private BuildFlags() {
    }
}
