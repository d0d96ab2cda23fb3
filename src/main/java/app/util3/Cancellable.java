/*
 * Single-method contract for anything that can be cancelled.
 */
package app.util3;

public interface Cancellable {
    void cancel();
}
