package com.sylatix.mcbp.remotemanagement;

import android.content.Context;

import com.sylatix.mcbp.api.McbpApi;
import com.sylatix.mcbp.api.McbpWalletApi;
import com.sylatix.mcbp.businesslogic.MobileDeviceInfo;
import com.sylatix.mcbp.card.McbpCardImpl;
import com.sylatix.mcbp.init.McbpInitializer;
import com.sylatix.mcbp.lde.AndroidBasicMcbpDataBase;
import com.sylatix.mcbp.lde.containers.DigitalizedCardTemplate;
import com.sylatix.mcbp.lde.data.SessionKey;
import com.sylatix.mcbp.lde.services.LdeMcbpCardService;
import com.sylatix.mcbp.lde.services.LdeRemoteManagementService;
import com.sylatix.mcbp.remotemanagement.mcbpV1.CmsRegisterResult;
import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequest;
import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceResponse;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.MpaResponse;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.TransferEmvData;
import com.sylatix.mcbp.remotemanagement.mcbpV1.actions.UserRequestResult;
import com.sylatix.mcbp.remotemanagement.mcbpV1.models.ActivationRequest;
import com.sylatix.mcbp.remotemanagement.mcbpV1.models.GoOnlineRequest;
import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.DcCpMpp;
import com.sylatix.mcbp.remotemanagement.mdes.AbstractRequestHandler;
import com.sylatix.mcbp.userinterface.McbpError;
import com.sylatix.mcbp.userinterface.UserInterfaceListener;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidDigitizedCardProfile;
import com.sylatix.mcbp.utils.logs.McbpLogger;
import com.sylatix.mcbp.utils.logs.McbpLoggerFactory;
import com.sylatix.mcbp.utils.task.McbpTaskFactory;
import com.sylatix.mcbp.utils.task.McbpTaskListener;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.exceptions.http.HttpException;
import com.sylatix.mobile_api.utils.exceptions.http.ServiceException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


/**
 * The CMS service of the wallet and its remote management (MCBP 1.0), over HTTP to the URL of
 * {@link McbpInitializer#getCmsUrl()}: the wallet is activated with the user id and activation code
 * of its registration and gets its id at the CMS; a push of the CMS names a remote management
 * session, in which the wallet goes online and answers the service requests of the CMS one after
 * the other: a card profile (PROVISIONCP), stored in the LDE, and single use keys (PROVISIONSUK).
 * The cards provisioned in a session are added to the wallet when it ends. Only the requests of the
 * activation, the session, the key replenishment and the deletion of a card are served.
 */
public class CmsRemoteManagementService implements RemoteManagementService, CmsService {

    private static final String PROVISION_CARD_PROFILE = "PROVISIONCP";
    private static final String PROVISION_SUKS = "PROVISIONSUK";

    private final McbpLogger mLogger = McbpLoggerFactory.getInstance().getLogger(this);

    private final String mPushProvider;
    private final RnsService mRnsService;
    private final LdeMcbpCardService mLdeMcbpCardService;
    private MobileDeviceInfo mMobileDeviceInfo;

    /**
     * @param context      the application context, whose LDE keeps the cards
     * @param pushProvider the push provider the CMS reaches the wallet through
     * @param rnsService   the push service of the provider, may be null
     */
    public CmsRemoteManagementService(Context context, String pushProvider, RnsService rnsService) {
        mPushProvider = pushProvider;
        mRnsService = rnsService;
        mLdeMcbpCardService = new LdeMcbpCardService(new AndroidBasicMcbpDataBase(context));
    }

    /**
     * Adds the cards stored in the LDE to the wallet, as the wallet is set up again.
     */
    public void addStoredCards() {
        for (DigitalizedCardTemplate card : mLdeMcbpCardService.getAllDigitizedCards()) {
            try {
                McbpWalletApi.addCard(new McbpCardImpl(card, card.getDigitizedCardId(), mLdeMcbpCardService));
            } catch (InvalidDigitizedCardProfile e) {
                mLogger.e("Stored card " + card.getDigitizedCardId() + " not added: " + e.getMessage());
            }
        }
    }

    @Override
    public CmsService getCmsService() {
        return this;
    }

    @Override
    public void registerUiListener(UserInterfaceListener uiListener) {
        throw new UnsupportedOperationException("The CMS shows nothing to the user");
    }

    @Override
    public boolean isRegisteredToCms() {
        return getLde().getWalletState() == WalletState.REGISTER;
    }

    @Override
    public CmsRegisterResult activateToCms(String userId, String activationCode) {
        ActivationRequest request = new ActivationRequest();
        request.userId = userId;
        request.activationCode = activationCode;
        request.initializempa3request = true;
        try {
            JSONObject response = new JSONObject(new String(post("/activate", request.toJsonString()),
                    StandardCharsets.UTF_8));
            getLde().updateCmsMpaId(response.getString("cmsMPAId"));
            getLde().updateWalletState(WalletState.REGISTER);
            return new CmsRegisterResult(CmsRegisterResult.Status.SUCCESS, null);
        } catch (ServiceException | JSONException e) {
            return new CmsRegisterResult(CmsRegisterResult.Status.ERROR, e.getMessage());
        } catch (HttpException e) {
            return new CmsRegisterResult(CmsRegisterResult.Status.NETWORK_ERROR, e.getMessage());
        }
    }

    /**
     * Asks the CMS for new single use keys of the card; they come in a session that the CMS opens
     * with a push.
     */
    @Override
    public UserRequestResult requestReplenishSUKs(String cardholderId, Integer numberOfSukPairs) {
        try {
            post("/replenish", cardRequest(cardholderId).toString());
            return new UserRequestResult(UserRequestResult.SUCCESS, null);
        } catch (HttpException | ServiceException | JSONException e) {
            return new UserRequestResult(UserRequestResult.FAILED, e.getMessage());
        }
    }

    @Override
    public MobileDeviceInfo getMobileDeviceInfo() {
        return mMobileDeviceInfo;
    }

    @Override
    public void setMobileDeviceInfo(MobileDeviceInfo mobileDeviceInfo) {
        mMobileDeviceInfo = mobileDeviceInfo;
    }

    /**
     * Runs the session on the task runner. A session that fails is reported to the wallet event
     * listeners as {@link McbpError#PROVISION_CP_FAILED}.
     */
    @Override
    public void openRemoteManagementSession(final String pushData) {
        McbpTaskFactory.getMcbpAsyncTask().execute(new McbpTaskListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onRun() {
                try {
                    runSession(new JSONObject(pushData));
                } catch (HttpException | ServiceException | JSONException
                        | InvalidDigitizedCardProfile | RuntimeException e) {
                    mLogger.e("Remote management session failed: " + e.getMessage());
                    McbpApi.notifyError(McbpError.PROVISION_CP_FAILED);
                }
            }

            @Override
            public void onPostExecute() {
            }
        });
    }

    @Override
    public void requestWipeSuks(String cardId) {
        try {
            post("/wipeSuks", cardRequest(cardId).toString());
        } catch (HttpException | ServiceException | JSONException e) {
            throw new IllegalStateException("Unable to wipe the keys of card " + cardId, e);
        }
    }

    @Override
    public void requestDeleteCard(String cardId) {
        try {
            post("/deleteCard", cardRequest(cardId).toString());
        } catch (HttpException | ServiceException | JSONException e) {
            throw new IllegalStateException("Unable to delete card " + cardId, e);
        }
    }

    /**
     * Goes online for the session of the push and answers the requests of the CMS until it sends
     * none; the cards provisioned are then added to the wallet.
     */
    private void runSession(JSONObject push) throws HttpException, ServiceException, JSONException,
            InvalidDigitizedCardProfile {
        String cmsMpaId = getLde().getCmsMpaId();
        String sessionPath = "/session/" + push.getString("sessionCode");
        GoOnlineRequest goOnlineRequest = new GoOnlineRequest();
        goOnlineRequest.cmsMpaId = cmsMpaId;
        goOnlineRequest.rnsMpaId = mRnsService == null ? null : mRnsService.getRegistrationId();
        goOnlineRequest.fingerprint = getLde().getEnvContainer().getMpaFingerPrint().v();
        goOnlineRequest.pushProvider = mPushProvider;

        List<DigitalizedCardTemplate> provisioned = new ArrayList<>();
        ServiceRequest request = ServiceRequest.valueOf(post(sessionPath, goOnlineRequest.toJsonString()));
        while (request.getServiceId() != null) {
            ServiceResponse response = new ServiceResponse();
            response.setServiceId(request.getServiceId());
            response.setServiceRequestId(request.getServiceRequestId());
            response.setServiceResponseCode(process(request, provisioned) ? MpaResponse.PROCESSED : MpaResponse.FAILED);
            request = ServiceRequest.valueOf(post(sessionPath + "/response", response.toJsonString()));
        }
        for (DigitalizedCardTemplate card : provisioned) {
            McbpWalletApi.addCard(new McbpCardImpl(card, card.getDigitizedCardId(), mLdeMcbpCardService));
        }
    }

    /**
     * Stores the card profile or the single use keys of a request in the LDE.
     *
     * @return false for a service this wallet does not serve
     */
    private boolean process(ServiceRequest request, List<DigitalizedCardTemplate> provisioned)
            throws JSONException {
        JSONObject data = new JSONObject(request.getServiceData());
        switch (request.getServiceId()) {
            case PROVISION_CARD_PROFILE:
                DigitalizedCardTemplate card = new DigitalizedCardTemplate(
                        data.getString("DC_ID"),
                        DcCpMpp.valueOf(data.getJSONObject("DC_CP_MPP").toString()),
                        data.getString("CVM"),
                        data.getBoolean("CL_SUPPORTED"),
                        data.getBoolean("RP_SUPPORTED"),
                        data.getInt("CVM_RESET_TIMEOUT"),
                        data.getInt("DUAL_TAP_RESET_TIMEOUT"),
                        data.getInt("MAXIMUM_PIN_TRY"),
                        null,
                        null);
                mLdeMcbpCardService.insertDigitizedCard(card);
                provisioned.add(card);
                return true;
            case PROVISION_SUKS:
                JSONArray keys = data.getJSONArray("DC_SUK_CONTENT");
                for (int i = 0; i < keys.length(); i++) {
                    JSONObject key = keys.getJSONObject(i);
                    mLdeMcbpCardService.insertSessionKey(data.getString("DC_ID"), new SessionKey(
                            key.getString("SUK_ID"),
                            ByteArray.o(key.getString("ATC")),
                            ByteArray.o(key.getString("IDN")),
                            ByteArray.o(key.getString("SK_CL_UMD")),
                            ByteArray.o(key.getString("SK_CL_MD"))));
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * @return the body of a request about a card of this wallet
     */
    private JSONObject cardRequest(String cardId) throws JSONException {
        return new JSONObject().put("cmsMPAId", getLde().getCmsMpaId()).put("dcId", cardId);
    }

    private LdeRemoteManagementService getLde() {
        return McbpInitializer.getInstance().getLdeRemoteManagementService();
    }

    /**
     * Posts the JSON body to the path of the CMS URL.
     *
     * @return the body of the answer
     */
    private byte[] post(String path, String body) throws HttpException, ServiceException {
        return AbstractRequestHandler.post(McbpInitializer.getInstance().getCmsUrl() + path, body).h();
    }

    @Override
    public CmsRegisterResult registerToCms(String tid, String cmsConfirmationCode) {
        throw new UnsupportedOperationException("Registration with a confirmation code is not served");
    }

    @Override
    public CmsRegisterResult sendInformation(String userId, String password) {
        throw new UnsupportedOperationException("Activation with a password is not served");
    }

    @Override
    public UserRequestResult transferEmvLogs(String period, String email, String consent, String cardId) {
        throw new UnsupportedOperationException("The transfer of EMV logs is not served");
    }

    @Override
    public UserRequestResult requestChangeMobilePin(String cardHolderId, String cstPublicKey, String cstPrivateKey) {
        throw new UnsupportedOperationException("The change of the mobile PIN is not served");
    }

    @Override
    public void openRemoteSession(ByteArray payload) {
        throw new UnsupportedOperationException("Sessions opened from a CMS page are not served");
    }

    @Override
    public void sendRegistrationToServer(String notificationId) throws HttpException {
        throw new HttpException("The delivery of a push registration id is not served");
    }

    @Override
    public void sendApplicationInfo(String applicationInfo) throws HttpException {
        throw new HttpException("The delivery of the application info is not served");
    }

    @Override
    public void saveLogs(List<TransferEmvData> transferEmvDataList) {
        throw new UnsupportedOperationException("The transfer of EMV logs is not served");
    }

    @Override
    public void goOnlineForSync() throws HttpException {
        throw new HttpException("Going online without a session is not served");
    }

    @Override
    public void goOnlineForSync(String cardId) {
        throw new UnsupportedOperationException("Going online without a session is not served");
    }
}
