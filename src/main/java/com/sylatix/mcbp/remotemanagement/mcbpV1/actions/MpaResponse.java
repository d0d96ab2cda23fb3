/*
 * Parses an MPA response made of message, result and serviceId from JSON bytes with flexjson. It
 * also maps known message texts to McbpError values. The lookup table is static, shared by all
 * instances, and filled once when the class loads.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.userinterface.McbpError;
import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSONDeserializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import x4.ByteArrayObjectFactory;
import x4.HexByteObjectFactory;

public class MpaResponse {


    public static final String FAILED = "FAILED";
    public static final String PROCESSED = "PROCESSED";
    public static final String REJECTED = "REJECTED";
    private static final String INVALID_OLD_PIN_ID = "INVALID_OLD_PIN";
    private String message;
    private String result;
    private String serviceId;
    /**
     * Keyed by message text; only INVALID_OLD_PIN is registered.
     */
    private static HashMap<String,McbpError> serviceRequestValueMap= new HashMap<String, McbpError>();

    static {
        serviceRequestValueMap.put(INVALID_OLD_PIN_ID,McbpError.INVALID_OLD_PIN);
    }

    public static MpaResponse valueOf( byte[] bytes) {

        // No charset is given, so the bytes are read with the platform default charset.
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes));

        return (MpaResponse) new JSONDeserializer<>()
                .use(ByteArray.class, new ByteArrayObjectFactory())
                .use(byte.class, new HexByteObjectFactory())
                .deserialize(reader, MpaResponse.class);
    }

    public String getMessage() {
        return message;
    }

    public String getResult(){
        return result;
    }

    public String getServiceId(){
        return serviceId;
    }

    public McbpError getServiceRequestIntValue(){
        // Returns null for any message not in the map, including a null message; for example,
        // message "INVALID_OLD_PIN" gives McbpError.INVALID_OLD_PIN.
        return serviceRequestValueMap.get(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
