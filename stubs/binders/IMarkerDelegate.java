package binders;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Maps SDK's IMarkerDelegate interface (code 1 removes the marker).
 */
public interface IMarkerDelegate extends IInterface {
    void remove() throws RemoteException;
}
