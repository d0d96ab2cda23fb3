package com.sylatix.mcbp.api;

import android.app.ActivityManager;

import com.sylatix.mcbp.init.McbpInitializer;
import com.sylatix.mcbp.listeners.WalletEventListener;
import com.sylatix.mcbp.remotemanagement.RemoteManagementService;
import com.sylatix.mcbp.remotemanagement.RnsService;
import com.sylatix.mcbp.remotemanagement.mcbpV1.CmsRegisterResult;
import com.sylatix.mcbp.userinterface.CmsActivationListener;
import com.sylatix.mcbp.userinterface.McbpError;
import com.sylatix.mcbp.utils.monitoring.AndroidDataRecorder;
import com.sylatix.mcbp.utils.monitoring.PerformanceAnalysis;
import com.sylatix.mcbp.utils.task.McbpTaskFactory;
import com.sylatix.mcbp.utils.task.McbpTaskListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Public entry point for the wallet as a whole: its state, its registration to the CMS, the push
 * registration token and the wallet event listeners.
 */
public final class McbpApi {

    private static final List<WalletEventListener> sWalletEventListeners = new CopyOnWriteArrayList<>();

    private static final String MONITORING_FILE_NAME = "mcbp-samples";

    private McbpApi() {
    }

    /**
     * @return true once the SDK is set up and the wallet is registered to the CMS
     */
    public static boolean isInitialized() {
        McbpInitializer initializer = McbpInitializer.getInstance();
        if (initializer == null) {
            return false;
        }
        RemoteManagementService remoteManagementService = initializer.getRemoteManagementService();
        return remoteManagementService != null
                && remoteManagementService.getCmsService().isRegisteredToCms();
    }

    /**
     * @return true when the wallet application is in the foreground
     */
    public static boolean isAppRunning() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Registers the wallet to the CMS with the user id and activation code given by the issuer.
     * The request runs on the task runner; the listener is told the outcome.
     */
    public static void registerToCms(final String userId, final String activationCode,
            final CmsActivationListener listener) {
        McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {

            private CmsRegisterResult mResult;

            @Override
            public void onPreExecute() {
                listener.onActivationStarted();
            }

            @Override
            public void onRun() {
                mResult = McbpInitializer.getInstance().getRemoteManagementService().getCmsService()
                        .activateToCms(userId, activationCode);
                if (mResult.getStatus() == CmsRegisterResult.Status.SUCCESS) {
                    // the push registration id can be delivered now that the wallet is known
                    McbpInitializer.getInstance().deliverRegistrationId();
                }
            }

            @Override
            public void onPostExecute() {
                switch (mResult.getStatus()) {
                    case SUCCESS:
                        listener.onWalletActivated();
                        break;
                    case NETWORK_ERROR:
                        listener.onNetWorkError();
                        break;
                    default:
                        listener.onActivationError(mResult.getErrorMessage());
                        break;
                }
            }
        });
    }

    /**
     * Stores a new push registration token and delivers it to the CMS on the task runner.
     *
     * @param token the new token; null or empty is ignored by the push service
     */
    public static void updateRegistrationToken(String token) {
        McbpInitializer initializer = McbpInitializer.getInstance();
        RnsService rnsService = initializer.getRnsService();
        if (rnsService == null) {
            return;
        }
        rnsService.updateRegistrationToken(token);
        McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onRun() {
                initializer.deliverRegistrationId();
            }

            @Override
            public void onPostExecute() {
            }
        });
    }

    /**
     * @param transferEmvLogs whether the transaction (EMV) logs are kept for the transfer to the
     *                        CMS
     * @param recordSamples   whether the performance samples are written to the monitoring file
     */
    public static void setLogParams(boolean transferEmvLogs, boolean recordSamples) {
        PerformanceAnalysis.setNeedTransferEmv(transferEmvLogs);
        PerformanceAnalysis.setDataRecorder(recordSamples ? new AndroidDataRecorder(MONITORING_FILE_NAME) : null);
    }

    public static void addWalletEventListener(WalletEventListener listener) {
        sWalletEventListeners.add(listener);
    }

    public static void removeWalletEventListener(WalletEventListener listener) {
        sWalletEventListeners.remove(listener);
    }

    /*
     * Events are delivered to every listener registered when the event happens; a listener may
     * remove itself while it handles the event.
     */

    static void notifyCardAdded(String digitizedCardId) {
        for (WalletEventListener listener : sWalletEventListeners) {
            listener.cardAdded(digitizedCardId);
        }
    }

    static void notifyCardDeleted(String digitizedCardId) {
        for (WalletEventListener listener : sWalletEventListeners) {
            listener.cardDeleted(digitizedCardId);
        }
    }

    /**
     * Tells the listeners of an error of the remote management, such as a card profile that
     * could not be provisioned.
     */
    public static void notifyError(McbpError error) {
        for (WalletEventListener listener : sWalletEventListeners) {
            listener.showError(error);
        }
    }
}
