/*
 * Two literal int constants, plus two aliases that take their values from R.dimen fields.
 */
package res;

public final class DimenRes2 {

    public static final int FIRST = 2131165288;

    public static final int SECOND = 2131165289;

    public static final int scanFrameHeight = R.dimen.scan_frame_height;

    public static final int scanFrameOffset = R.dimen.scan_frame_offset;
}
