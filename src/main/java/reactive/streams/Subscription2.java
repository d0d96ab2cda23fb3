/*
 * Handle offering request, which takes a long count, and cancel; neither returns anything.
 */
package reactive.streams;

public interface Subscription2 {

    void request(long n);

    void cancel();
}
