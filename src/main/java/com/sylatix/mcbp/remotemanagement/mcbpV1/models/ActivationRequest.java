/*
 * Carries a user id, an activation code and an optional flag as one message; valueOf builds it
 * from JSON text and toJsonString writes it back out with flexjson.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import x4.ByteArrayTransformer;
import x4.NullTransformer;

public class ActivationRequest {

    @JSON(name = "userId")
    public String userId;

    @JSON(name = "activationCode")
    public String activationCode;

    /**
     * Boxed Boolean, so the flag can stay null when absent instead of defaulting to false.
     */
    @JSON(name = "initializempa3request")
    public Boolean initializempa3request;

    public static ActivationRequest valueOf(String jsonStr) {

        final Object obj = new JSONDeserializer<>().deserialize(jsonStr, ActivationRequest.class);

        return (ActivationRequest) obj;
    }

    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        // Drops the class property that flexjson otherwise adds to each serialized object.
        serializer.exclude("*.class");
        serializer.transform(new ByteArrayTransformer(), ByteArray.class);
        serializer.transform(new NullTransformer(), void.class);

        return serializer.serialize(this);

    }
}
