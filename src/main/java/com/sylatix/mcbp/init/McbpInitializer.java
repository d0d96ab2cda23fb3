package com.sylatix.mcbp.init;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.sylatix.mcbp.businesslogic.MobileDeviceInfo;
import com.sylatix.mcbp.keymanagement.CmsKeyAcquirerActionBased;
import com.sylatix.mcbp.keymanagement.KeyAcquirer;
import com.sylatix.mcbp.lde.AndroidBasicMcbpDataBase;
import com.sylatix.mcbp.lde.services.LdeRemoteManagementService;
import com.sylatix.mcbp.remotemanagement.CmsRemoteManagementService;
import com.sylatix.mcbp.remotemanagement.HuaweiRnsService;
import com.sylatix.mcbp.remotemanagement.RemoteManagementService;
import com.sylatix.mcbp.remotemanagement.RnsConstants;
import com.sylatix.mcbp.remotemanagement.RnsService;
import com.sylatix.mcbp.utils.logs.AndroidMcbpLoggerFactory;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;
import com.sylatix.mcbp.utils.task.McbpAsyncTask;
import com.sylatix.mcbp.utils.task.McbpTaskListener;
import com.sylatix.mobile_api.utils.exceptions.http.HttpException;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Entry point of the SDK set-up: {@link #setup} creates the single instance that holds the
 * application context, the CMS endpoint, the push (RNS) service, the remote management with the
 * CMS, the task runner and the key acquirer used by the API classes.
 */
public final class McbpInitializer {

    /**
     * Gives the URL of the CMS each time a request is sent, so that a change of the host is seen
     * by the next request.
     */
    public interface CmsUrlProvider {
        String getCmsUrl();
    }

    private static volatile McbpInitializer sInstance;

    private final Context mApplicationContext;
    private final CmsUrlProvider mCmsUrlProvider;
    private final RnsService mRnsService;
    private final McbpAsyncTask mMcbpAsyncTask;
    private final KeyAcquirer mKeyAcquirer;
    private RemoteManagementService mRemoteManagementService;
    private LdeRemoteManagementService mLdeRemoteManagementService;
    private String mCmsHost;
    private SSLContext mCmsSslContext;

    private McbpInitializer(Application application, CmsUrlProvider cmsUrlProvider,
            String senderId, String pushProvider) {
        mApplicationContext = application.getApplicationContext();
        mCmsUrlProvider = cmsUrlProvider;
        mRnsService = RnsConstants.HMS_PROVIDER.equals(pushProvider)
                ? new HuaweiRnsService(mApplicationContext, senderId)
                : null;
        mMcbpAsyncTask = new ExecutorAsyncTask();
        mKeyAcquirer = new CmsKeyAcquirerActionBased();
    }

    /**
     * Sets the SDK up: the remote management with the CMS, and the wallet's cards stored in the LDE
     * added to the wallet. A second call replaces the instance of the first.
     *
     * @param application     the application
     * @param options         SDK options, 0 for the defaults (no other option is used)
     * @param cmsUrlProvider  gives the URL of the CMS
     * @param senderId        id of the push sender of the CMS
     * @param hceServiceClass the HCE service of the application
     * @param pushProvider    push provider, {@link RnsConstants#HMS_PROVIDER} or
     *                        {@link RnsConstants#FCM_PROVIDER}
     * @param packageName     package name of the wallet application
     * @param version         version of the wallet application
     */
    public static void setup(Application application, int options, CmsUrlProvider cmsUrlProvider,
            String senderId, Class<?> hceServiceClass, String pushProvider, String packageName,
            String version) {
        if (McbpLoggerFactory.getInstance() == null) {
            McbpLoggerFactory.setInstance(new AndroidMcbpLoggerFactory());
        }
        McbpLoggerFactory.setVersion(version);
        sInstance = new McbpInitializer(application, cmsUrlProvider, senderId, pushProvider);
        CmsRemoteManagementService remoteManagementService = new CmsRemoteManagementService(
                sInstance.mApplicationContext, pushProvider, sInstance.mRnsService);
        sInstance.mRemoteManagementService = remoteManagementService;
        remoteManagementService.addStoredCards();
    }

    /**
     * @return the instance made by {@link #setup}, or null before it
     */
    public static McbpInitializer getInstance() {
        return sInstance;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public McbpAsyncTask getMcbpAsyncTask() {
        return mMcbpAsyncTask;
    }

    public KeyAcquirer getKeyAcquirer() {
        return mKeyAcquirer;
    }

    public RemoteManagementService getRemoteManagementService() {
        return mRemoteManagementService;
    }

    /**
     * @return the LDE access of the remote management; its database is opened on first use
     */
    public synchronized LdeRemoteManagementService getLdeRemoteManagementService() {
        if (mLdeRemoteManagementService == null) {
            mLdeRemoteManagementService = new LdeRemoteManagementService(
                    new AndroidBasicMcbpDataBase(mApplicationContext));
        }
        return mLdeRemoteManagementService;
    }

    public RnsService getRnsService() {
        return mRnsService;
    }

    /**
     * @return the current URL of the CMS
     */
    public String getCmsUrl() {
        return mCmsUrlProvider.getCmsUrl();
    }

    /**
     * Collects the description of this device and hands it to the CMS service.
     */
    public void setMobileDeviceInfo() {
        PackageManager packageManager = mApplicationContext.getPackageManager();
        MobileDeviceInfo info = new MobileDeviceInfo(
                Build.MANUFACTURER,
                Build.MODEL,
                "ANDROID",
                Build.VERSION.RELEASE,
                Build.DISPLAY,
                packageManager.hasSystemFeature(PackageManager.FEATURE_NFC),
                packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
        );
        mRemoteManagementService.getCmsService().setMobileDeviceInfo(info);
    }

    /**
     * Sets up the TLS connection to the CMS host. With a certificate, only servers whose chain
     * ends at that certificate are trusted; without one the platform trust store is used.
     *
     * @param host        host of the CMS
     * @param certificate DER or PEM encoded certificate of the CMS, may be null
     */
    public void setUpHttpsConnection(String host, byte[] certificate) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            if (certificate == null) {
                sslContext.init(null, null, null);
            } else {
                Certificate ca = CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(certificate));
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("cms", ca);
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            }
            mCmsHost = host;
            mCmsSslContext = sslContext;
        } catch (Exception e) {
            throw new IllegalStateException("Unable to set up the CMS connection to " + host, e);
        }
    }

    /**
     * @return the host set by {@link #setUpHttpsConnection}
     */
    public String getCmsHost() {
        return mCmsHost;
    }

    /**
     * @return the TLS context set by {@link #setUpHttpsConnection}
     */
    public SSLContext getCmsSslContext() {
        return mCmsSslContext;
    }

    /**
     * Registers the application with the push service and delivers the registration id to the
     * CMS when it has not been delivered yet. Runs on the task runner.
     */
    private void registerWithGcmServer() {
        if (mRnsService == null) {
            return;
        }
        mMcbpAsyncTask.execute(new McbpTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onRun() {
                mRnsService.registerApplication();
                deliverRegistrationId();
            }

            @Override
            public void onPostExecute() {
            }
        });
    }

    /**
     * Sends the push registration id to the CMS if the wallet is registered and the id has not
     * been delivered yet; the delivery flag is kept for the next attempt otherwise.
     */
    public void deliverRegistrationId() {
        String registrationId = mRnsService == null ? null : mRnsService.getRegistrationId();
        if (registrationId == null || mRnsService.getIsRnsDelivered()
                || mRemoteManagementService == null
                || !mRemoteManagementService.getCmsService().isRegisteredToCms()) {
            return;
        }
        try {
            mRemoteManagementService.getCmsService().sendRegistrationToServer(registrationId);
            mRnsService.setRnsDeliveryStatus(true);
        } catch (HttpException e) {
            mRnsService.setRnsDeliveryStatus(false);
        }
    }

    /**
     * Runs each task on one background thread, in order; onPreExecute and onPostExecute run on the
     * main thread.
     */
    private static final class ExecutorAsyncTask implements McbpAsyncTask {

        private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(final McbpTaskListener listener) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPreExecute();
                    mExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRun();
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onPostExecute();
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
