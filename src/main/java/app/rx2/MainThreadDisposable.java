package app.rx2;

import android.os.Looper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public abstract class MainThreadDisposable implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean();

    protected abstract void onDispose();

    @Override
    public final void dispose() {
        // The compare-and-set lets only the first dispose() run onDispose, even when several
        // threads race; later calls do nothing.
        if (disposed.compareAndSet(false, true)) {
            // On the main looper, cleanup runs at once; from any other thread it is handed off
            // through AndroidSchedulers.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                // Call onDispose() on the main thread.
                AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Turns true as soon as dispose() wins the flag, which may be before a posted onDispose
        // has run.
        return disposed.get();
    }
}
