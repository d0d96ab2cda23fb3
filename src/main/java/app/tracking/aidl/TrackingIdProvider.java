/*
 * Binder interface for fetching a tracking ID string across processes. Stub.asInterface turns an
 * IBinder into a TrackingIdProvider. It returns the local object when the binder lives in this
 * process, and otherwise wraps it in Proxy2, whose getTrackingId marshals the call through
 * transact.
 */
package app.tracking.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IDL for getting tracking ID.
 */
public interface TrackingIdProvider extends IInterface {
    String getTrackingId() throws RemoteException;

    abstract class Stub extends Binder implements TrackingIdProvider {

        public static TrackingIdProvider asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A matching local interface means the binder is in this process, so the cast skips
            // the Parcel round trip.
            IInterface iIn = obj.queryLocalInterface("ru.quasano.money.service.TrakingIdProvider");
            if (iIn != null && iIn instanceof TrackingIdProvider) {
                return (TrackingIdProvider) iIn;
            }
            return new Proxy2(obj);
        }

        public static TrackingIdProvider getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        private static class Proxy2 implements TrackingIdProvider {
            /**
             * Starts null and is consulted only when transact reports failure.
             */
            public static TrackingIdProvider defaultImpl;
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getTrackingId() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Written first so the receiving side can check the descriptor before reading
                    // anything else.
                    parcel.writeInterfaceToken("ru.quasano.money.service.TrakingIdProvider");
                    if (!remote.transact(1, parcel, reply, 0)
                            && TrackingIdProvider.Stub.getDefaultImpl() != null) {
                        return TrackingIdProvider.Stub.getDefaultImpl().getTrackingId();
                    }
                    // Rethrows any exception the remote side wrote ahead of the string result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
