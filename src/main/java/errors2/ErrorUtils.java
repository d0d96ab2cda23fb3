package errors2;

import rx.Observer;
import rx.SingleSubscriber;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.OnErrorThrowable;

/**
 * Static helpers for raising, unwrapping and forwarding errors. The class is final and holds no
 * state.
 */
public final class ErrorUtils {

    /**
     * Attaches a Throwable as the cause at the end of the causal chain of another Throwable.
     * Does nothing if the chain is deeper than 25 links.
     *
     * @param e the non-null Throwable to attach the cause to
     * @param cause the non-null Throwable to attach as the cause
     */
    public static void attachCause(Throwable e, final Throwable cause) {
        // Holds the causes already seen, so that a cycle in the chain ends the walk and does not
        // loop until the depth limit.
        Set<Throwable> causalChain = new HashSet<>();
        Throwable result = e;
        for (int i = 0; result.getCause() != null; i++) {
            // Past 25 links the chain is left as it is and the cause is dropped.
            if (i >= 25) {
                return;
            }
            result = result.getCause();
            if (causalChain.contains(result.getCause())) {
                break;
            } else {
                causalChain.add(result.getCause());
            }
        }
        try {
            // initCause throws when the cause was already set or the Throwable was built with one.
            // Such failures are ignored, so attaching can fail without any error.
            result.initCause(cause);
        } catch (Throwable t) {
        }
    }

    /**
     * Gets the final cause of a Throwable by walking the causal chain to the very end. If the
     * chain is deeper than 25 links, this will return a {@link RuntimeException} instead.
     *
     * @param throwable the non-null Throwable to get the cause for
     * @return the final cause, or a {@link RuntimeException} if the chain is too deep
     */
    public static Throwable getRootCause(Throwable throwable) {
        Throwable cause = throwable;
        // Follows at most 25 getCause() links. A cyclic chain also stops here.
        for (int i = 0; cause.getCause() != null && i < 25; i++) {
            cause = cause.getCause();
        }
        // A cause still present after 25 steps means the chain was too deep or cyclic. A new
        // exception is returned, not the Throwable that was passed in.
        if (cause.getCause() != null) {
            return new RuntimeException("Stack too deep to get final cause");
        } else {
            return cause;
        }
    }

    /**
     * Propagates the throwable as a {@link RuntimeException} or {@link Error}.
     *
     * @param throwable
     *          the throwable to propagate
     */
    public static RuntimeException rethrowUnchecked(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        } else
            if (throwable instanceof Error) {
                throw (Error) throwable;
            } else {
                // A checked exception is wrapped, and the original stays reachable as the cause.
                throw new RuntimeException(throwable);
            }

    }

    /**
     * Does nothing for null or empty. One error is rethrown unwrapped where possible, and two or
     * more are always thrown together as one CompositeException.
     */
    public static void throwIfAny(List<? extends Throwable> errors) {
        if (errors != null && !errors.isEmpty()) {
            if (errors.size() == 1) {
                Throwable throwable = errors.get(0);
                if (throwable instanceof RuntimeException) {
                    throw (RuntimeException) errors.get(0);
                } else
                if (throwable instanceof Error) {
                    throw (Error) throwable;
                } else {
                    throw new RuntimeException(throwable);
                }
            } else {
                throw new CompositeException(errors);
            }
        }
    }

    /**
     * Rethrows errors that must not be delivered to an observer, such as JVM failures, linkage
     * problems and failures inside the rx callbacks. Anything else returns normally.
     */
    public static void throwIfFatal(Throwable e) {
        if (e instanceof OnErrorNotImplementedException) {
            throw (OnErrorNotImplementedException)e; // NOPMD
        }
        if (e instanceof OnErrorFailedException) {
            throw (OnErrorFailedException) e; // NOPMD
        }
        if (e instanceof OnCompletedFailedException) {
            throw (OnCompletedFailedException)e; // NOPMD
        }
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError)e; // NOPMD
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath)e; // NOPMD
        }
        if (e instanceof LinkageError) {
            throw (LinkageError)e; // NOPMD
        }
    }

    public static void forwardToObserver(Throwable ex, Observer<?> observer) {
        // The fatal check runs first, so a fatal error escapes instead of reaching onError.
        ErrorUtils.throwIfFatal(ex);
        observer.onError(ex);
    }

    public static void forwardToObserverWithValue(Throwable ex, Observer<?> observer, Object value) {
        ErrorUtils.throwIfFatal(ex);
        // The value is attached to the error through OnErrorThrowable.addValueAsLastCause before it is passed to
        // onError.
        observer.onError(OnErrorThrowable.addValueAsLastCause(ex, value));
    }

    public static void forwardToSingle(Throwable ex, SingleSubscriber<?> single) {
        throwIfFatal(ex);
        single.onError(ex);
    }

    public static void forwardToSingleWithValue(Throwable ex, SingleSubscriber<?> single, Object value) {
        ErrorUtils.throwIfFatal(ex);
        single.onError(OnErrorThrowable.addValueAsLastCause(ex, value));
    }

}
