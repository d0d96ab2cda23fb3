/*
 * Sample subtype that serialises a ByteArray value as a BYTE_ARRAY record. It writes the value's
 * v() text in quotes alongside the inherited transaction id and name.
 */
package com.sylatix.mcbp.utils.monitoring;

import com.sylatix.mobile_api.bytes.ByteArray;

class ByteArraySample extends Sample {

    private final ByteArray mValue;

    ByteArraySample(long transactionId, String name, ByteArray value) {
        super(transactionId, name);
        mValue = value;
    }

    @Override
    String toJsonString() {
        return "{" +
                "\"measurementType\":\"BYTE_ARRAY\"," +
                "\"transactionId\":\"" +
                super.getTransactionId() +
                "\"," +
                "\"name\":\"" +
                super.getName() +
                "\"," +
                "\"value\":\"" +
                mValue.v() +
                "\"" +
                "}";
    }
}
