/*
 * Accepts a consumer's demand for a number of further items.
 */
package rx.subscriber;

public interface Producer {
    void request(long count);
}
