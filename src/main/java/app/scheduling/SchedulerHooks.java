/*
 * Creates and optionally wraps RxJava schedulers through two replaceable hook functions held in
 * volatile static fields. createScheduler either calls the supplied Callable directly or hands it
 * to the init hook; decorateScheduler passes a scheduler through the decorate hook, or returns it
 * unchanged when no hook is set. Failures are rethrown through ExceptionHelper.wrapOrThrow, and a
 * null scheduler from either creation path ends in a NullPointerException.
 */
package app.scheduling;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerHooks {
    /**
     * Null means no hook, and createScheduler then calls the Callable itself.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> schedulerInitHandler;
    private static volatile Function<Scheduler, Scheduler> schedulerDecorateHandler;

    /**
     * Rethrows any Throwable from the function through ExceptionHelper.wrapOrThrow, so callers
     * declare no checked exceptions.
     */
    static <T, R> R applyThrowing(Function<T, R> function, T input) {
        try {
            return function.apply(input);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    static Scheduler applySchedulerHook(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> callable) {
        Scheduler scheduler = applyThrowing(hook, callable);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    static Scheduler callSchedulerDirect(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Reads the volatile field once, so the null check and the call use the same hook even if
        // another thread replaces it meanwhile.
        Function<Callable<Scheduler>, Scheduler> function = schedulerInitHandler;
        return function == null ? callSchedulerDirect(callable) : applySchedulerHook(function, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> function = schedulerDecorateHandler;
        return function == null ? scheduler : applyThrowing(function, scheduler);
    }
}
