/*
 * Pairs a proof request with cmsMpaId and converts it to and from JSON with flexjson, using the
 * annotated names as keys.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import x4.ByteArrayTransformer;
import x4.NullTransformer;

public class PostActivationRequest {

    @JSON(name = "proofRequest")
    public String proofRequest;

    @JSON(name = "cmsMPAId")
    public String cmsMpaId;

    public static PostActivationRequest valueOf(String jsonStr) {

        // The class argument tells flexjson which type to build. The result is typed as Object
        // here, so the return needs a cast.
        final Object obj = new JSONDeserializer<>().deserialize(jsonStr, PostActivationRequest.class);

        return (PostActivationRequest) obj;
    }

    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        serializer.transform(new ByteArrayTransformer(), ByteArray.class);
        serializer.transform(new NullTransformer(), void.class);

        return serializer.serialize(this);
    }
}
