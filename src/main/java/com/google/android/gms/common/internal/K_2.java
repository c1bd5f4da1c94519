/*
 * Parcelable creator of ResultReceiver (kind 7): reads the binder back into a receiver, the stub
 * itself when it lives in this process, else a proxy that transacts on the remote binder.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import resultreceiver.IResultReceiver;
import resultreceiver.ResultReceiver;
import resultreceiver.ResultReceiverProxy;

public final class K_2 implements Parcelable.Creator<ResultReceiver> {
    public final int kind;

    public K_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ResultReceiver createFromParcel(Parcel parcel) {
        ResultReceiver receiver = new ResultReceiver();
        IBinder binder = parcel.readStrongBinder();
        IInterface local = binder == null ? null : binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
        if (local instanceof IResultReceiver) {
            receiver.binder = (IResultReceiver) local;
        } else if (binder != null) {
            ResultReceiverProxy proxy = new ResultReceiverProxy();
            proxy.remote = binder;
            receiver.binder = proxy;
        }
        return receiver;
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
}
