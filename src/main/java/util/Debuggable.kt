package util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * True when the app is built debuggable (android:debuggable / FLAG_DEBUGGABLE).
 */
fun isDebuggable(context: Context): Boolean =
    context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
