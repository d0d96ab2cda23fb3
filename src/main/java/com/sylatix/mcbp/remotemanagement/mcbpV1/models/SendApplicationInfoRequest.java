/*
 * Groups the two MPA ids, the app version and a fingerprint into one object. toJsonString writes
 * it as JSON, taking its keys from the annotations, so rnsMpaId becomes rnsMPAId.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import x4.ByteArrayTransformer;
import x4.NullTransformer;

public class SendApplicationInfoRequest {

    @JSON(name = "rnsMPAId")
    public String rnsMpaId;

    @JSON(name = "cmsMPAId")
    public String cmsMpaId;

    @JSON(name = "mpaVersion")
    public String mpaVersion;

    @JSON(name = "fingerprint")
    public String fingerprint;

    public static GoOnlineRequest valueOf(String jsonStr) {

        final Object obj = new JSONDeserializer<>().deserialize(jsonStr, GoOnlineRequest.class);

        return (GoOnlineRequest) obj;
    }

    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        // Leaving out *.class keeps flexjson's type marker out of the text, so the output holds
        // only the annotated keys.
        serializer.exclude("*.class");
        serializer.transform(new ByteArrayTransformer(), ByteArray.class);
        serializer.transform(new NullTransformer(), void.class);

        return serializer.serialize(this);
    }
}
