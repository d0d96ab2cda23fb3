package bootstrap;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jakewharton.threetenabp.AndroidThreeTen;

/**
 * Set-up that must be done once per process before any screen or worker runs: it loads the time
 * zone rules that the org.threeten.bp date classes read, which they cannot do without a context.
 */
public final class EarlyInitializer {

    private EarlyInitializer() {
    }

    public static void initialize(@NonNull Application application) {
        AndroidThreeTen.init(application);
    }
}
