package unnamed

import android.app.Application

/**
 * The application's outermost base; [flags] is kept for the subclasses that pass it.
 */
abstract class TheeInvisibleMan(val flags: Int) : Application()
