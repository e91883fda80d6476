/*
 * Lets the app ask the system telephony service to end the current call over binder. asInterface
 * wraps the service's binder, and Proxy.endCall writes the interface token, sends transaction code
 * TRANSACTION_endCall and reads back a boolean. DESCRIPTOR has to match the service's interface
 * name; otherwise the local lookup misses and the service's token check fails.
 */
package com.android.internal.telephony;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The app's own copy of the telephony service interface (ITelephony), with only endCall, the call
 * InterceptManager makes; asInterface(IBinder) gives it for the service's binder. The framework's
 * ITelephony no longer has endCall, so this copy goes by its own name.
 */
public interface ITelephonyEndCall extends IInterface {

    /**
     * Sent as the interface token and used for the local lookup, so it names the service's
     * interface, not this one.
     */
    String DESCRIPTOR = "com.android.internal.telephony.ITelephony";

    /** endCall's place in ITelephony: after dial, call, showCallScreen, showCallScreenWithDialpad. */
    int TRANSACTION_endCall = IBinder.FIRST_CALL_TRANSACTION + 4;

    boolean endCall() throws RemoteException;

    /**
     * The interface for the binder: its local object when it lives in this process, else a proxy.
     */
    static ITelephonyEndCall asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A same-process implementation is returned as it is, so its calls skip the parcel round
        // trip.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ITelephonyEndCall) {
            return (ITelephonyEndCall) local;
        }
        return new Proxy(binder);
    }

    /**
     * Sends each call to the remote service as a binder transaction.
     */
    class Proxy implements ITelephonyEndCall {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public boolean endCall() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_endCall, data, reply, 0);
                // Any error the service wrote into the reply is rethrown here, before the result
                // is read.
                reply.readException();
                // The boolean travels as an int: for example 1 gives true and 0 gives false.
                return reply.readInt() != 0;
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
