/*
 * Static helpers that query the device and the installed app through a given Context. They cover
 * install time and version, process identity, network state, NFC and payment-service status,
 * permissions, hardware features, and Google or Huawei service availability, plus two small UI
 * helpers. No state is kept between calls. Failed lookups usually come back as null, -1 or false.
 * isNetworkAvailable instead throws when no connectivity service exists.
 */
package app.datetime.format;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;

import app.events.StringResIds;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

import java.util.List;

public final class DeviceUtils {

    /**
     * Returns the first-install time in epoch milliseconds. If the package lookup fails, it logs a
     * warning tagged with the exception message and returns null.
     */
    @Nullable
    public static Long getInstallTime(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Scans the running app processes linearly for the pid. Returns null when the service, the
     * list or a matching entry is missing.
     */
    @Nullable
    private static String getProcessName(@NonNull Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }

        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName;
            }
        }

        return null;
    }

    /**
     * -1 stands for either a missing PackageManager or a failed package lookup.
     */
    public static int getVersionCode(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return -1;
        }

        String packageName = context.getPackageName();
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean hasCameraFeature(@NonNull Context context) {
        return hasSystemFeature(context, PackageManager.FEATURE_CAMERA);
    }

    /**
     * A network that is still connecting counts as available, not only a connected one.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            throw new IllegalStateException("ConnectivityManager is not available");
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean hasNfcHceFeature(@NonNull Context context) {
        return hasSystemFeature(context, PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks only read access to external storage.
     */
    public static boolean hasStoragePermission(@NonNull Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean hasSystemFeature(@NonNull Context context, @NonNull String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    /**
     * SERVICE_UPDATING counts as available alongside SUCCESS.
     */
    public static boolean isGooglePlayServicesAvailable(@NonNull Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_UPDATING;
    }

    /**
     * Applies the same SUCCESS-or-SERVICE_UPDATING rule to the Huawei status code.
     */
    public static boolean isHuaweiServicesAvailable(@NonNull Context context) {
        HuaweiApiAvailability huaweiApiAvailability = HuaweiApiAvailability.getInstance();
        int status = huaweiApiAvailability.isHuaweiMobileServicesAvailable(context);
        return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_UPDATING;
    }

    /**
     * Compares the current process name from getProcessName with the app's declared process name,
     * after logging both. A null lookup result yields false, because equals(null) is false.
     */
    public static boolean isMainProcess(@NonNull Context context) {
        String processName = getProcessName(context, android.os.Process.myPid());
        String appProcessName = context.getApplicationInfo().processName;
        Log.d("ApplicationProcess", "processName = " + processName + ", appProcessName = " + appProcessName);
        return appProcessName.equals(processName);
    }

    public static boolean isNfcEnabled(@NonNull Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * Reads a boolean resource, so the answer follows whichever resource qualifier matched the
     * configuration.
     */
    public static boolean isTablet(@NonNull Context context) {
        return context.getResources().getBoolean(StringResIds.resourceId);
    }

    /**
     * Returns false when there is no NFC adapter, or when CardEmulation throws
     * UnsupportedOperationException, which is logged. Otherwise it asks whether the component is
     * the default for the payment category.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isDefaultPaymentService(@NonNull Context context, @NonNull ComponentName component) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter == null) {
            return false;
        }

        try {
            CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
            return cardEmulation != null && cardEmulation.isDefaultServiceForCategory(component, CardEmulation.CATEGORY_PAYMENT);
        } catch (UnsupportedOperationException e) {
            Log.w("Common", "unable to get info", e);
        }
        return false;
    }

    /**
     * Replaces only the right padding, in pixels, and keeps the left, top and bottom values.
     */
    public static void setRightPadding(@NonNull EditText editText, @Px int rightPadding) {
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(),
                rightPadding, editText.getPaddingBottom());
    }

    /**
     * Queries the current availability status and passes it to showErrorDialogFragment. The
     * request code identifies the resulting activity result, and the listener runs if the dialog
     * is cancelled.
     */
    public static void showGooglePlayErrorDialog(@NonNull Activity activity,
                                                 @NonNull DialogInterface.OnCancelListener listener,
                                                 int requestCode) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int available = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        googleApiAvailability.showErrorDialogFragment(activity, available, requestCode, listener);
    }
}
