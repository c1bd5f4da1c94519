/*
 * Binder interface with one call shared by the stub and the proxy.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Replacing each $ with a dot gives the descriptor both sides write and check.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void sendResult(int resultCode, Bundle resultData) throws RemoteException;
}
