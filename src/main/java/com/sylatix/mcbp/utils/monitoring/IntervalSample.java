/*
 * Time sample that also records whether it marks the BEGIN or END of an interval, serialised as an
 * INTERVAL record.
 */
package com.sylatix.mcbp.utils.monitoring;

class IntervalSample extends TimeSample {

    private final Type mType;

    IntervalSample(long transactionId, String name, long value, Type type) {
        super(transactionId, name, value);
        mType = type;
    }

    @Override
    String toJsonString() {
        return "{" +
                "\"measurementType\":\"INTERVAL\"," +
                "\"transactionId\":\"" +
                super.getTransactionId() +
                "\"," +
                "\"name\":\"" +
                super.getName() +
                "\"," +
                "\"value\":\"" +
                super.getValue() +
                "\"," +
                "\"type\":\"" +
                mType.toString() +
                "\"" +
                "}";
    }

    /**
     * Constant names are written verbatim into the JSON through toString.
     */
    enum Type {
       /*package*/ BEGIN,
       /*package*/ END
    }
}
