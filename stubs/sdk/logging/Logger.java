// Stand-in for the Accedo One SDK's logger (the app names it logging.Logger); the Accedo One SDK isn't served.
package logging;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable error) {
        Log.e("AccedoOne", message, error);
    }
}
