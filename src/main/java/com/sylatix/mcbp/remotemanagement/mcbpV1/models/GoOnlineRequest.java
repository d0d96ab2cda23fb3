/*
 * Holds the two MPA ids, a fingerprint, the push provider and a session flag, and converts between
 * this object and JSON with flexjson. The JSON keys come from the annotations, not the field
 * names, so cmsMpaId is read and written as cmsMPAId.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import x4.ByteArrayTransformer;
import x4.NullTransformer;

public class GoOnlineRequest {
    
    @JSON(name = "cmsMPAId")
    public String cmsMpaId;
    
    @JSON(name = "rnsMPAId")
    public String rnsMpaId;
    
    @JSON(name = "fingerprint")
    public String fingerprint;
    
    @JSON(name = "pushProvider")
    public String pushProvider;
    
    /**
     * This is a primitive, so it can never be null: it reads as false when the key is missing and
     * is written as false when never set.
     */
    @JSON(name = "ignoreSession")
    public boolean ignoreSession;
    
    public static GoOnlineRequest valueOf(String jsonStr) {

        final Object obj = new JSONDeserializer<>().deserialize(jsonStr, GoOnlineRequest.class);

        return (GoOnlineRequest) obj;
    }

    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        serializer.transform(new ByteArrayTransformer(), ByteArray.class);
        serializer.transform(new NullTransformer(), void.class);

        return serializer.serialize(this);
    }
}
