/*
 * Keeps the suspended state of RealImageLoader.execute. The loader, cache, request, module and
 * bitmap fields hold values across suspension, label holds the resume point, and result holds the
 * value resumed with.
 */
package app.imageloader;

import android.graphics.Bitmap;

import request.MemoryCache;

import request.Request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ImageLoaderContinuation extends ContinuationImpl {
    public RealImageLoader currentLoader;
    public MemoryCache cache;
    public Request request;
    public ImageLoaderModule components;
    public Bitmap bitmap;
    public int label;
    public Object result;
    public final RealImageLoader loader;

    public ImageLoaderContinuation(RealImageLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit flags a resumption, while the lower bits keep the state number,
        // before execute is entered again.
        this.label |= Integer.MIN_VALUE;
        return RealImageLoader.execute(loader, null, 0, this);
    }
}
