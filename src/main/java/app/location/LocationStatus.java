package app.location;

/**
 * Whether the device can give its location: the providers that are switched on and the location
 * permission.
 */
public interface LocationStatus {

    boolean isGpsEnabled();

    boolean isNetworkEnabled();

    boolean isPermissionGranted();
}
