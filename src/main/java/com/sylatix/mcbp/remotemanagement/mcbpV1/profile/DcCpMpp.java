package com.sylatix.mcbp.remotemanagement.mcbpV1.profile;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * The payment profile (DC_CP_MPP) of a digitized card, as the CMS sends it and the LDE keeps it:
 * the data the payment kernel answers the terminal with.
 */
public class DcCpMpp {

    @JSON(name = "contactlessPaymentData")
    public ContactlessPaymentData contactlessPaymentData;

    /**
     * Parses the profile from its JSON.
     */
    public static DcCpMpp valueOf(String json) {
        return new JSONDeserializer<DcCpMpp>().deserialize(json, DcCpMpp.class);
    }

    public ContactlessPaymentData getContactlessPaymentData() {
        return contactlessPaymentData;
    }

    /**
     * @return the profile as the JSON that {@link #valueOf(String)} reads
     */
    public String toJsonString() {
        return new JSONSerializer().exclude("*.class").deepSerialize(this);
    }
}
