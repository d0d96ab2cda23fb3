/*
 * Holds one compile-time int constant, which javac inlines into every reader.
 */
package transfer.ui;

public final class TransferLayoutIds {
    public static final int resourceId = 2131886117;
}
