/*
 * Coroutine exception handler for RealImageLoader that only logs uncaught throwables, through the
 * loader's logger when one is set.
 */
package app.imageloader;

import a2.p_2;

public final class ImageLoaderExceptionHandler extends ag.a implements aj.d0_2 {
    public final RealImageLoader loader;

    public ImageLoaderExceptionHandler(RealImageLoader loader) {
        super(p_2.f);
        this.loader = loader;
    }


    @Override
    public final void m(ag.i_2 coroutineContext, Throwable throwable) {
        androidx.datastore.preferences.protobuf.h_2 logger = loader.logger;
        // Nothing is logged when the loader has no logger or when its level a is above 6.
        if (logger != null && logger.a <= 6) {
            androidx.datastore.preferences.protobuf.h_2.a(6, "RealImageLoader", null, throwable);
        }
    }
}
