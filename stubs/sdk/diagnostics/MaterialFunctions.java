// Stand-in for the Accedo One SDK's internal log helpers (the app names them
// diagnostics.MaterialFunctions); the Accedo One SDK isn't served.
package diagnostics;

import android.util.Log;

public final class MaterialFunctions {
    public static void log(int priority, String message) {
        Log.println(priority, "AccedoOne", message);
    }

    public static void logError(Throwable error) {
        Log.e("AccedoOne", "Accedo One call failed", error);
    }
}
