/*
 * Registers the payment app with the CMS-D service. prepareRequest must run first: it makes a
 * 16-byte random RGK, encrypts it with the holder's public key, and stores the fingerprint,
 * identifiers and encrypted RGK in mInputData. handle() then sends that input to the register
 * endpoint and passes the reply to processMcbpCmsDRegisterOutput. That method saves the remote
 * management URL, decrypts the three mobile keys with the same plain RGK, sets the wallet state
 * and stores each key under the keyset ID. mRgkByteArray links preparation to processing, so both
 * steps must use the same instance in that order.
 */
package com.sylatix.mcbp.remotemanagement.mdes;

import com.sylatix.mcbp.remotemanagement.WalletState;
import com.sylatix.mcbp.remotemanagement.mdes.models.CmsDRegisterRequest;
import com.sylatix.mcbp.remotemanagement.mdes.models.CmsDRegisterResponse;
import com.sylatix.mcbp.utils.crypto.CryptoService;
import com.sylatix.mcbp.utils.exceptions.crypto.McbpCryptoException;
import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;
import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Utils;
import com.sylatix.mobile_api.utils.exceptions.http.HttpException;
import com.sylatix.mobile_api.utils.exceptions.http.ServiceException;
import com.sylatix.wallet.models.McbpCmsDRegisterInput;
import com.sylatix.wallet.models.McbpCmsDRegisterOutput;
import com.sylatix.wallet.models.MobileKeys;
import com.sylatix.wallet.services.McbpCmsDRegister;

public class RegisterRequestHandler extends AbstractRequestHandler implements McbpCmsDRegister {

    /**
     * Path joined to the base URL by getRequestUrl and passed to communicate as the request
     * target.
     */
    public static final String REGISTER =  "/paymentapp/1/0/register";
    /**
     * Plain RGK made in prepareRequest; decrypting the mobile keys needs it, so processing before
     * preparation leaves it null.
     */
    private ByteArray mRgkByteArray;

    /**
     * Set only by prepareRequest and read by handle, so handle before prepareRequest sends a null
     * input.
     */
    private com.sylatix.wallet.models.McbpCmsDRegisterInput mInputData;
    /**
     * Holds the last parsed reply and is replaced on every executeRegisterRequest call.
     */
    private CmsDRegisterResponse mCmsDRegisterResponse;

    public RegisterRequestHandler(CmsDRequestHolder holder, SessionAwareAction action, String baseUrl) throws ServiceException {
        super(holder, action, baseUrl);
    }

    /**
     * Builds the response that goes into the success holder; on a failed output it copies the
     * error details and throws with that description, so a returned response always comes from a
     * successful output.
     */
    private CmsDRegisterResponse convertOutputToCmsDRegisterResponse(McbpCmsDRegisterOutput output) throws ServiceException {
        CmsDRegisterResponse response = new CmsDRegisterResponse();

        // set mobile keys
        response.setMobileKeys(output.getMobileKeys());
        response.setMobileKeysetId(output.getMobileKeysetId());
        response.setRemoteManagementUrl(output.getRemoteManagementUrl());

        // set error details
        if (!output.isSuccess()) {
            response.setErrorDescription(output.getErrorDescription());
            response.setErrorCode(output.getErrorCode());
            throw new ServiceException(1103, response.getErrorDescription());
        }

        return response;
    }

    /**
     * Copies the five input fields into a request, sends its JSON to REGISTER, parses the reply,
     * and returns an output with only the keys, keyset ID and remote management URL filled in.
     */
    @Override
    public McbpCmsDRegisterOutput executeRegisterRequest(McbpCmsDRegisterInput input, String url) throws HttpException {
        // convert input data to the appropriate request object
        CmsDRegisterRequest request = new CmsDRegisterRequest();
        request.setDeviceFingerprint(input.getDeviceFingerprint());
        request.setPaymentAppInstanceId(input.getPaymentAppInstanceId());
        request.setPaymentAppProviderId(input.getPaymentAppProviderId());
        request.setRegistrationCode(input.getRegistrationCode());
        request.setRgk(input.getRgk());

        ByteArray cmsDResponseByteArray = communicate(request.toJsonString(), REGISTER, false);
        mCmsDRegisterResponse = CmsDRegisterResponse.valueOf(cmsDResponseByteArray);
        mLogger.d("MDES_PROTOCOL;REGISTER_CMS_D;REGISTER_RESPONSE_CMS-D;SENDER:CMS-D");

        // A failed registration throws here with the server's error description, so callers only
        // get output from a successful reply.
        if (!mCmsDRegisterResponse.isSuccess()) {
            throw new HttpException(mCmsDRegisterResponse.getErrorDescription());
        }

        // populate output data
        McbpCmsDRegisterOutput output = new McbpCmsDRegisterOutput();
        output.setMobileKeys(mCmsDRegisterResponse.getMobileKeys());
        output.setMobileKeysetId(mCmsDRegisterResponse.getMobileKeysetId());
        output.setRemoteManagementUrl(mCmsDRegisterResponse.getRemoteManagementUrl());

        return output;
    }

    @Override
    public String getRequestUrl() {
        return getBaseUrl() + REGISTER;
    }

    @Override
    public RemoteManagementResponseHolder handle() throws HttpException, ServiceException {
        // Sends whatever prepareRequest last stored, so it must follow a prepareRequest call on
        // this instance.
        McbpCmsDRegisterOutput output = executeRegisterRequest(mInputData, null);
        return processMcbpCmsDRegisterOutput(output);
    }

    public McbpCmsDRegisterInput prepareRequest(CmsDRequestHolder request) throws ServiceException {
        // The cast requires a CmsDRegisterRequestHolder; any other holder type throws
        // ClassCastException.
        CmsDRegisterRequestHolder registerHolder = (CmsDRegisterRequestHolder) request;

        mInputData = new McbpCmsDRegisterInput();

        // generate RGK
        mRgkByteArray = getCryptoService().getRandomByteArray(16);

        // encrypt RGK
        ByteArray encRgk;
        try {
            // A crypto failure during RGK encryption is rethrown as ServiceException 1102 with the
            // original cause.
            encRgk = getCryptoService().encryptRandomGeneratedKey(mRgkByteArray, ByteArray.o(registerHolder.pubKey));
        } catch (McbpCryptoException e) {
            throw new ServiceException(1102, e.getMessage(), e);
        }
        mLogger.d("MDES_PROTOCOL;REGISTER_CMS_D;GENERATED_RGK;SENDER:MPA");

        // get device fingerprint
        ByteArray deviceFingerPrint = getEnvContainer().getMpaFingerPrint();
        mLogger.d("MDES_PROTOCOL;REGISTER_CMS_D;GENERATED_DEVICE_FINGER_PRINT;SENDER:MPA");

        // build input data
        final McbpCmsDRegisterInput input = new McbpCmsDRegisterInput();
        input.setDeviceFingerprint(deviceFingerPrint);
        input.setPaymentAppInstanceId(registerHolder.paymentAppInstanceId);
        input.setPaymentAppProviderId(registerHolder.paymentAppProviderId);
        input.setRegistrationCode(registerHolder.registrationCode);
        input.setRgk(encRgk);

        mInputData = input;
        return mInputData;
    }

    /**
     * Runs in order: save the URL, decrypt the keys, set the wallet state, store the keys. A later
     * failure leaves the earlier steps already applied.
     */
    public RemoteManagementResponseHolder processMcbpCmsDRegisterOutput(McbpCmsDRegisterOutput output) throws ServiceException {
        // set and persist remote management Url
        setAndUpdateRemoteManagementUrl(output.getRemoteManagementUrl());

        // extract mobile keyset ID
        String mkId = output.getMobileKeysetId();
        mLogger.d("MCBP_PROTOCOL;REGISTER_CMS_D;SENDER:CMS;MOBILE_KEY_SET_ID_RECEIVED");

        MobileKeys mKeys = output.getMobileKeys();

        // decrypt mobile keys
        CryptoService.MobileKeys decMKeys;
        try {
            // The three encrypted keys are decrypted with mRgkByteArray, which must be the RGK
            // whose encrypted form was sent in this instance's request; a crypto failure becomes
            // ServiceException 1102.
            decMKeys = getCryptoService().decryptMobileKeys(
                    mKeys.getTransportKey().h(),
                    mKeys.getMacKey().h(),
                    mKeys.getDataEncryptionKey().h(),
                    mRgkByteArray.h()
            );
        } catch (McbpCryptoException e) {
            throw new ServiceException(1102, e.getMessage(), e);
        }

        // copy mobile keys and overwrite loaded data
        ByteArray decryptedTransportKey = ByteArray.q(decMKeys.getTransportKey());
        Utils.clearByteArray(decMKeys.getTransportKey());
        ByteArray decryptedMacKey = ByteArray.q(decMKeys.getMacKey());
        Utils.clearByteArray(decMKeys.getMacKey());
        ByteArray decryptedDataEncryptionKey = ByteArray.q(decMKeys.getDataEncryptionKey());
        Utils.clearByteArray(decMKeys.getDataEncryptionKey());

        // persist decrypted mobile keys
        getLdeRemoteManagementService().updateWalletState(WalletState.REGISTER);
        try {
            // All three keys use the same keyset ID from the reply and differ only in the last
            // label argument.
            getLdeRemoteManagementService().insertMobileKey(decryptedTransportKey, mkId, "012345678901234567890123", "transport_key");
            getLdeRemoteManagementService().insertMobileKey(decryptedMacKey, mkId, "012345678901234567890123", "mac_key");
            getLdeRemoteManagementService().insertMobileKey(decryptedDataEncryptionKey, mkId, "012345678901234567890123", "dataencryption_key");
        } catch (McbpCryptoException | InvalidInput e) {
            throw new ServiceException(1104, e.getMessage(), e);
        }

        // The reply is rebuilt into a CmsDRegisterResponse only after the keys are stored, and it
        // is returned with the original request holder.
        return RemoteManagementResponseHolder.generateSuccessResponse(getCmsDRequestHolder(),
                convertOutputToCmsDRegisterResponse(output));

    }
}
