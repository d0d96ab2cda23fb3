/*
 * Measures how far the device wall clock is from NTP time and stores that offset in app settings.
 * start() launches a new instance on the shared AsyncTask pool. doInBackground queries an NTP
 * server with a 30-second timeout; on success it saves the offset, otherwise it only logs a
 * warning and leaves the stored value unchanged.
 */
package app.tasks;

import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import app.logging.YooLogger;
import ntp.NtpClient;
import ru.quasano.money.App;

public class NtpOffsetSyncTask extends AsyncTask<Void, Void, Void> {

    private final NtpClient ntpClient = new NtpClient();

    public NtpOffsetSyncTask() {
    }

    public static void start() {
        // Each start() call runs this task on the shared AsyncTask thread pool.
        new NtpOffsetSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Nullable
    @Override
    protected Void doInBackground(@Nullable Void... params) {
        YooLogger.debug("OTP", "doInBackground");
        if (ntpClient.requestTime("pool.ntp.org", (int) TimeUnit.SECONDS.toMillis(30))) {
            // offset = ntpTime + elapsedRealtime − ntpTimeReference − currentTimeMillis; e.g.
            // ntpTime 1000, reference 500, elapsed 800 and wall clock 1200 give 1000 + 800 − 500 −
            // 1200 = 100, a positive offset meaning the wall clock reads 100 ms behind.
            long offset = ntpClient.getNtpTime() +
                    SystemClock.elapsedRealtime() -
                    ntpClient.getNtpTimeReference() -
                    System.currentTimeMillis();

            App.getAppSettings().timeOffsetPreference().setValue(offset);
        } else {
            YooLogger.warn("OTP", "unable to get offset");
        }

        return null;
    }
}
