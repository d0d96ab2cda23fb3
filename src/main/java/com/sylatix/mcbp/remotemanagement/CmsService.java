package com.sylatix.mcbp.remotemanagement;

import com.sylatix.mcbp.businesslogic.MobileDeviceInfo;
import com.sylatix.mcbp.remotemanagement.mcbpV1.CmsRegisterResult;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.TransferEmvData;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.UserRequestResult;
import com.sylatix.mcbp.userinterface.UserInterfaceListener;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.exceptions.http.HttpException;

import java.util.List;

/**
 * Interface for the CMS service
 *
 */
public interface CmsService {

    // Register the set of interfaces used for UI display by the CMS layer
    public void registerUiListener(UserInterfaceListener uiListener);

    // Returns true if the device is registered to the CMS
    boolean isRegisteredToCms();

    // Register to the CMS with tID and the CMS confirmation code
    CmsRegisterResult registerToCms(String tid, String cmsConfirmationCode);

    // User provides userID and password during the activation process
    CmsRegisterResult sendInformation(String userId, String password);

    // User provides an activation code directly
    CmsRegisterResult activateToCms(String userId, String activationCode);

    // User requests to replenish his SUKs
    UserRequestResult requestReplenishSUKs(String cardholderId, Integer numberOfSukPairs);

    // User requests to transfer EMV logs
    UserRequestResult transferEmvLogs(String period, String email, String consent,String cardId);

    // User requests to change its m-pin
    UserRequestResult requestChangeMobilePin(String cardHolderId, String cstPublicKey, String cstPrivateKey);

    // payload from CMS page (user provided information)
    void openRemoteSession(ByteArray payload);

    // Returns the mobile device info
    MobileDeviceInfo getMobileDeviceInfo();

    // Set the mobile device info
    void setMobileDeviceInfo(MobileDeviceInfo mobileDeviceInfo);

    /**
     * send information from app layer to CMS Server
     *
     * @param notificationId
     */
    void sendRegistrationToServer(String notificationId) throws HttpException;

    /**
     * send Application info from app layer to CMS Server
     *
     * @param applicationInfo
     * @throws HttpException
     */
    void sendApplicationInfo(String applicationInfo) throws HttpException;

    /**
     * Send the Logs
     *
     * @param transferEmvDataList - The list of EMV data to transfer to CMS server
     */
    void saveLogs(List<TransferEmvData> transferEmvDataList);

    /**
     * Go online process without registration process
     *
     * @throws HttpException
     */
    void goOnlineForSync() throws HttpException;
}
