/*
 * Parcelable result callback whose subclasses override onReceiveResult; writing it to a Parcel
 * attaches a ResultReceiverStub, so the receiving side can call back into this object.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.internal.K_2;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new K_2(7);
    public IResultReceiver binder;

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Does nothing while binder is null, and any RemoteException is dropped, so the caller never
     * learns whether the result arrived.
     */
    public final void send(int resultCode, Bundle resultData) {
        IResultReceiver iResultReceiver = this.binder;
        if (iResultReceiver != null) {
            try {
                iResultReceiver.sendResult(resultCode, resultData);
            } catch (RemoteException unused) {
            }
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Synchronized so concurrent writes create at most one stub and every parcel carries the
        // same binder.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
