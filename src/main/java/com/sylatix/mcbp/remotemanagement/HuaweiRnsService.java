package com.sylatix.mcbp.remotemanagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

/**
 * Implementation of the Remote Notification service HUAWEI Push provider
 *
 */
public class HuaweiRnsService implements RnsService {

    /**
     * Preference keys are public so other code can read the same stored token and delivery flag.
     */
    private static final String TAG = "HuaweiRnsService";
    public static final String RNS_MPA_ID_PREFERENCE_NAME = "RNS_MPA_ID_PREFERENCE";
    public static final String RNS_MPA_ID = "RNS_MPA_ID";
    public static final String RNS_MPA_ID_DELIVERED = "RNS_MPA_ID_DELIVERED";

    private final Context mContext;
    private final String mRnsCmsId;
    private String mRnsMpaId;
    SharedPreferences mSharedPreferences;

    /**
     * Constructor
     *
     * @param context   Cannot be null
     * @param senderId  Cannot be null
     */
    public HuaweiRnsService(Context context, String senderId) {
        // Context and senderId are stored without checks; a null context fails at the
        // getSharedPreferences call below.
        this.mContext = context;
        this.mRnsCmsId = senderId;

        //Get tokenId if already delivered
        mSharedPreferences = mContext.getSharedPreferences(RNS_MPA_ID_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Restores the last saved token, or null when none has been saved yet.
        setRnsMpaId(mSharedPreferences.getString(RNS_MPA_ID, null));
    }

    /* (non-Javadoc)
     * @see com.sylatix.mcbp.remotemanagement.RnsService#getIsRnsDelivered()
     */
    @Override
    public boolean getIsRnsDelivered() {
        // Defaults to false when the flag has never been written.
        return mSharedPreferences.getBoolean(RNS_MPA_ID_DELIVERED, false);
    }

    /* (non-Javadoc)
     * @see com.sylatix.mcbp.remotemanagement.RnsService#getPushProvider()
     */
    @Override
    public String getPushProvider() {
        return RnsConstants.HMS_PROVIDER;
    }

    /* (non-Javadoc)
     * @see com.sylatix.mcbp.remotemanagement.RnsService#getRegistrationId()
     */
    @Override
    public String getRegistrationId() {
        return mRnsMpaId;
    }

    /* (non-Javadoc)
     * @see com.sylatix.mcbp.remotemanagement.RnsService#registerApplication()
     */
    @Override
    public void registerApplication() {
        // When HMS is unavailable nothing happens, and the stored token and delivery flag stay as
        // they were.
        try {
            // 0 means the Huawei Mobile Services are available
            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(mContext) == 0) {
                // Connect to huawei server API to get the push registration token
                String token = HmsInstanceId.getInstance(mContext).getToken(mRnsCmsId);
                // A null or empty token is ignored by updateRegistrationToken, so a failed fetch
                // keeps the old token.
                updateRegistrationToken(token);
            }
        } catch (ApiException e) {
            // Errors are only printed; callers get no failure signal.
            e.printStackTrace();
        }
    }

    /* (non-Javadoc)
     * @see com.sylatix.mcbp.remotemanagement.RnsService#setRnsDeliveryStatus(boolean)
     */
    @Override
    public void setRnsDeliveryStatus(boolean isRnsDelivered) {
        mSharedPreferences.edit().putBoolean(RNS_MPA_ID_DELIVERED, isRnsDelivered).apply();
    }

    /* (non-Javadoc)
     * @see com.sylatix.mcbp.remotemanagement.RnsService#unregisterApplication()
     */
    @Override
    public void unregisterApplication() {
        try {
            // Delete the HMS push token
            HmsInstanceId.getInstance(mContext).deleteToken(mRnsCmsId);
        } catch (ApiException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Update the registration token
     *
     * @param refreshedToken    If null or empty no operation performed
     */
    @Override
    public void updateRegistrationToken(final String refreshedToken) {
        if (refreshedToken != null && !refreshedToken.isEmpty()) {
            // Saves the new token ID inside shared preferences
            mSharedPreferences.edit().putString(RNS_MPA_ID, refreshedToken).apply();

            // Only a changed token resets the delivery flag, so the new token must be delivered to
            // the CMS again.
            if(!(refreshedToken.equals(mRnsMpaId))) {
                // The token and the flag are written in two separate apply() calls, so the two
                // writes are not applied as one.
                mSharedPreferences.edit().putBoolean(RNS_MPA_ID_DELIVERED, false).apply();
                setRnsMpaId(refreshedToken);
            }
        } else {
            // The previous token and delivery flag are kept unchanged.
            Log.i(TAG, "RnsMpaId is not set");
        }
    }

    private void setRnsMpaId(String rnsMpaId) {
        this.mRnsMpaId = rnsMpaId;
    }
}
