package app.checkout;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ru.quasano.sdk.fines.YooFinesSDK;

/**
 * Tells whether the device has a connected network; the fine search asks it before sending a
 * request. The single instance reads the connectivity of the context the SDK was started with.
 */
public final class NetworkStatus {

    private static volatile NetworkStatus instance;

    private final ConnectivityManager connectivityManager;

    private NetworkStatus(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkStatus getInstance() {
        if (instance == null) {
            synchronized (NetworkStatus.class) {
                if (instance == null) {
                    instance = new NetworkStatus(YooFinesSDK.appContext);
                }
            }
        }
        return instance;
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
