/*
 * Sending side of the result receiver: sendResult packs its arguments into a Parcel and transacts
 * on the IBinder in remote, which must be set before any call.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverProxy implements IResultReceiver {
    public IBinder remote;

    @Override // IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            // Layout must match ResultReceiverStub.onTransact: token, code, then a 1 or 0 flag
            // with the Bundle only after a 1.
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeInt(resultCode);
            if (resultData != null) {
                parcel.writeInt(1);
                resultData.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            // Code 1 selects sendResult on the receiving side; flag 1 makes the call one-way, so
            // no reply parcel is passed.
            this.remote.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
