/*
 * Client side of a Binder interface: each method writes the interface token and its arguments into
 * a request Parcel, sends it to remote under a fixed transaction code, and reads the reply. Remote
 * exceptions are rethrown by readException before the result is read. Both parcels are always
 * recycled in finally, even when transact or readException throws. remote has no setter here, so
 * it must be assigned before any call.
 */
package app.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.session.SessionCallback;

import app.binder.ParcelUtils;

/**
 * Прокси для вызовов удалённого BrowserService через Binder.
 */
public final class BrowserServiceProxy implements BrowserService {

    /**
     * Target Binder for every transaction; a null value makes each call throw
     * NullPointerException.
     */
    public IBinder remote;

    @Override public final IBinder asBinder() {
        return remote;
    }

    /**
     * Transaction 4. The argument order (callback, uri, options, then an int -1) must match what
     * the service reads, and a nonzero reply int means true.
     */
    public final boolean launchUri(SessionCallback callback, Uri uri, Bundle options) throws RemoteException {
        Parcel requestData = Parcel.obtain();
        Parcel responseData = Parcel.obtain();

        try {
            requestData.writeInterfaceToken(DESCRIPTOR);
            requestData.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(requestData, uri);
            ParcelUtils.writeTypedObject(requestData, options);
            requestData.writeInt(-1);

            // Flag 0 makes this a blocking call that waits for the reply.
            remote.transact(4, requestData, responseData, 0);
            responseData.readException();
            return responseData.readInt() != 0;
        } finally {
            responseData.recycle();
            requestData.recycle();
        }
    }

    /**
     * Transaction 3 carrying only the callback binder, which the service receives as a strong
     * interface reference.
     */
    public final boolean bindSession(SessionCallback callback) throws RemoteException {
        Parcel requestData = Parcel.obtain();
        Parcel responseData = Parcel.obtain();

        try {
            requestData.writeInterfaceToken(DESCRIPTOR);
            requestData.writeStrongInterface(callback);

            remote.transact(3, requestData, responseData, 0);
            responseData.readException();
            return responseData.readInt() != 0;
        } finally {
            responseData.recycle();
            requestData.recycle();
        }
    }

    /**
     * Transaction 8; unlike the other calls, the reply int is returned as is rather than turned
     * into a boolean.
     */
    public final int sendMessage(SessionCallback callback, String message, Bundle options) throws RemoteException {
        Parcel requestData = Parcel.obtain();
        Parcel responseData = Parcel.obtain();

        try {
            requestData.writeInterfaceToken(DESCRIPTOR);
            requestData.writeStrongInterface(callback);
            requestData.writeString(message);
            ParcelUtils.writeTypedObject(requestData, options);

            remote.transact(8, requestData, responseData, 0);
            responseData.readException();
            return responseData.readInt();
        } finally {
            responseData.recycle();
            requestData.recycle();
        }
    }

    /**
     * Transaction 7 with the callback and uri; no options bundle is sent.
     */
    public final boolean checkUri(SessionCallback callback, Uri uri) throws RemoteException {
        Parcel requestData = Parcel.obtain();
        Parcel responseData = Parcel.obtain();

        try {
            requestData.writeInterfaceToken(DESCRIPTOR);
            requestData.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(requestData, uri);

            remote.transact(7, requestData, responseData, 0);
            responseData.readException();
            return responseData.readInt() != 0;
        } finally {
            responseData.recycle();
            requestData.recycle();
        }
    }

    /**
     * Transaction 11; same arguments as launchUri but without the trailing -1 int.
     */
    public final boolean launchUriWithBundle(SessionCallback callback, Uri uri, Bundle options) throws RemoteException {
        Parcel requestData = Parcel.obtain();
        Parcel responseData = Parcel.obtain();

        try {
            requestData.writeInterfaceToken(DESCRIPTOR);
            requestData.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(requestData, uri);
            ParcelUtils.writeTypedObject(requestData, options);

            remote.transact(11, requestData, responseData, 0);
            responseData.readException();
            return responseData.readInt() != 0;
        } finally {
            responseData.recycle();
            requestData.recycle();
        }
    }

    /**
     * Transaction 2 with a single long 0 after the token and no callback.
     */
    public final boolean warmUp() throws RemoteException {
        Parcel requestData = Parcel.obtain();
        Parcel responseData = Parcel.obtain();

        try {
            requestData.writeInterfaceToken(DESCRIPTOR);
            requestData.writeLong(0L);

            remote.transact(2, requestData, responseData, 0);
            responseData.readException();
            return responseData.readInt() != 0;
        } finally {
            responseData.recycle();
            requestData.recycle();
        }
    }
}
