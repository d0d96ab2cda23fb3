package dates;

/**
 * A fixed length of time, used to build an {@link Interval} before or after an instant.
 */
public interface Period {

    /**
     * @return the length in milliseconds
     */
    long getMillis();
}
