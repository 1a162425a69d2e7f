/*
 * Callback that receives log records and picks a recovery strategy for a named mapping after a CRC
 * check or length check fails.
 */
package unnamed;

import com.nativekv.NativeKVLogLevel;
import com.nativekv.NativeKVRecoverStrategic;

public interface LogCallback {

    void log(NativeKVLogLevel level, String file, int line, String func, String message);


    NativeKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);


    NativeKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();
}
