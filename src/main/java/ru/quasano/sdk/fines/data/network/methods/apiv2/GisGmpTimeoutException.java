/*
 * Unchecked exception for a GIS GMP timeout, with a fixed message.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

public final class GisGmpTimeoutException extends RuntimeException {
    public GisGmpTimeoutException() {
        super("GIS GMP Timeout exception");
    }
}
