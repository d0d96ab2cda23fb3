/*
 * Callback with a single method that reports a new integer index.
 */
package search;

public interface IndexListener {

    void onIndexChanged(int index);
}
