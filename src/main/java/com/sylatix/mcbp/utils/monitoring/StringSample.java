/*
 * Sample subtype that keeps its own string value and serialises as a STRING record of transaction
 * id, name and value. The inherited value stays null, so getVal returns null for these objects.
 */
package com.sylatix.mcbp.utils.monitoring;

class StringSample extends Sample {

    private final String mValue;

    StringSample(long transactionId, String name, String value) {
        super(transactionId, name);
        mValue = value;
    }

    @Override
    String toJsonString() {
        return "{" +
                "\"measurementType\":\"STRING\"," +
                "\"transactionId\":\"" +
                super.getTransactionId() +
                "\"," +
                "\"name\":\"" +
                super.getName() +
                "\"," +
                "\"value\":\"" +
                mValue +
                "\"" +
                "}";
    }
}
