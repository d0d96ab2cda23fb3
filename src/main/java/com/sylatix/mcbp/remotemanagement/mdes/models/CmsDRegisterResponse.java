/*
 * Parses the CMS-D's reply to the register request from the raw response bytes; the inherited
 * errorCode and errorDescription are read along with the key set id, the encrypted mobile keys and
 * the remote management URL.
 */
package com.sylatix.mcbp.remotemanagement.mdes.models;

import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.wallet.models.MobileKeys;

import flexjson.JSON;
import flexjson.JSONDeserializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import x4.ByteArrayObjectFactory;
import x4.HexByteObjectFactory;

/**
 * Response of the CMS-D to the register request: the encrypted mobile keys, their key set id and
 * the URL of the remote management.
 */
public class CmsDRegisterResponse extends GenericCmsDRemoteManagementResponse {

    @JSON(name = "mobileKeysetId")
    private String mobileKeysetId;

    /**
     * Still encrypted; CryptoService.decryptMobileKeys turns the three encrypted keys back into
     * clear ones using the rgk.
     */
    @JSON(name = "mobileKeys")
    private MobileKeys mobileKeys;

    /**
     * A base URL that AbstractRequestHandler.setAndUpdateRemoteManagementUrl can adopt for later
     * requests and store in the LDE.
     */
    @JSON(name = "remoteManagementUrl")
    private String remoteManagementUrl;

    /**
     * Parses the JSON body of the response (platform default charset).
     */
    public static CmsDRegisterResponse valueOf(ByteArray content) {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(content.h()));
        // The diamond yields a JSONDeserializer of Object, hence the cast; the object factories
        // let flexjson rebuild ByteArray and byte values.
        return (CmsDRegisterResponse) new JSONDeserializer<>()
                .use(ByteArray.class, new ByteArrayObjectFactory())
                .use(byte.class, new HexByteObjectFactory())
                .deserialize(reader, CmsDRegisterResponse.class);
    }

    public String getMobileKeysetId() {
        return mobileKeysetId;
    }

    public void setMobileKeysetId(String mobileKeysetId) {
        this.mobileKeysetId = mobileKeysetId;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public void setMobileKeys(MobileKeys mobileKeys) {
        this.mobileKeys = mobileKeys;
    }

    public String getRemoteManagementUrl() {
        return remoteManagementUrl;
    }

    public void setRemoteManagementUrl(String remoteManagementUrl) {
        this.remoteManagementUrl = remoteManagementUrl;
    }
}
