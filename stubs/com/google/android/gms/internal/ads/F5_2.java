package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

import stubs.BinderStub;

/**
 * Stand-in for the Mobile Ads SDK's binder stub base: BinderStub under the SDK's own name, handing
 * each transaction whose interface token matched to k4.
 */
public abstract class F5_2 extends BinderStub {
    public F5_2(String descriptor) {
        super(descriptor, 0);
    }

    public abstract boolean k4(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return k4(code, data, reply);
    }
}
