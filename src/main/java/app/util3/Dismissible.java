/*
 * Extends Cancellable, so implementers must supply both cancel and dismiss.
 */
package app.util3;

public interface Dismissible extends Cancellable {
    void dismiss();
}
