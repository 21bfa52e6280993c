package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play services binder proxy base (the calling side of an AIDL interface). K1
 * starts a request with the interface token; j0 (z3) sends it and returns the reply, already past
 * its exception header, for the caller to read and recycle; N2 (G3) sends it and expects no
 * result. z3 and G3 rethrow a RemoteException unchecked. The int argument carries no meaning here.
 */
public class E5_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public E5_2(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel K1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel j0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final void N2(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final Parcel z3(Parcel data, int code) {
        try {
            return j0(data, code);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public final void G3(Parcel data, int code) {
        try {
            N2(data, code);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
