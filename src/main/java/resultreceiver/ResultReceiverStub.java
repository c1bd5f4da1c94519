/*
 * Receiving side: a Binder that unpacks incoming sendResult transactions and hands them to the
 * ResultReceiver it was created for, so remote callers reach that receiver's onReceiveResult.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int DEFAULT_FLAGS = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        // Registering under DESCRIPTOR lets a same-process lookup return this object directly
        // instead of a proxy.
        attachInterface(this, DESCRIPTOR);
        this.receiver = receiver;
    }

    @Override // IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = DESCRIPTOR;
        // Only codes 1 through 16777215 must begin with the interface token; codes outside that
        // range skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // For code 1598968902 the descriptor is written to reply and true returned; any code other
        // than that and 1 falls to Binder's default handling.
        if (code != 1598968902) {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            final int readInt = data.readInt();
            // Reads the flag the proxy wrote: non-zero means a Bundle follows, zero gives null.
            Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
            sendResult(readInt, bundle);
            return true;
        }
        reply.writeString(str);
        return true;
    }

    @Override
    public final void sendResult(int resultCode, Bundle resultData) {
        ResultReceiver resultReceiver = this.receiver;
        resultReceiver.onReceiveResult(resultCode, resultData);
    }
}
