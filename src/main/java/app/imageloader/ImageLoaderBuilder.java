/*
 * Holds image loader settings with defaults and assembles a RealImageLoader from them in build.
 * Cache factories and components left null are replaced at build time.
 */
package app.imageloader;

import android.content.Context;

import defaults.ImageLoaderDefaults;

import qg.i0_2;

import app.render.ConfigFactory;

import request.ImageLoaderConfig;

import sync.Lock;

import wf.p_2;

import xf.w_2;

public final class ImageLoaderBuilder {
    public final Context context;
    public ImageLoaderConfig defaultConfig;
    public p_2 memoryCacheFactory;
    public p_2 diskCacheFactory;
    public Components components;
    public final Lock lock;
    public androidx.datastore.preferences.protobuf.h_2 logger;

    public ImageLoaderBuilder(Context context) {
        // Only the application context is kept, so neither the builder nor the loader holds on to
        // the short-lived context that was passed in.
        this.context = context.getApplicationContext();
        ImageLoaderConfig initial = ImageLoaderDefaults.DEFAULT_CONFIG;
        this.defaultConfig = initial;
        this.memoryCacheFactory = null;
        this.diskCacheFactory = null;

        this.components = null;
        this.lock = new Lock(0);
        this.logger = null;
    }


    public final RealImageLoader build() {
        p_2 memoryCacheFactory = this.memoryCacheFactory;
        if (memoryCacheFactory == null) {
            // When no factory was set, one is made from a CacheInitializer over this builder,
            // created with 0 here and with 1 for the disk factory below.
            memoryCacheFactory = i0_2.d1(new CacheInitializer(this, 0));
        }

        p_2 diskCacheFactory = this.diskCacheFactory;
        if (diskCacheFactory == null) {
            diskCacheFactory = i0_2.d1(new CacheInitializer(this, 1));
        }
        Components components = this.components;
        if (components == null) {
            // Without components, all five lists use the same w_2.a_2 value.
            w_2 empty = w_2.a_2;
            components = new Components(empty, empty, empty, empty, empty);
        }
        return new RealImageLoader(
                this.context,
                this.defaultConfig,
                memoryCacheFactory,
                diskCacheFactory,
                i0_2.d1(ConfigFactory.okHttpClientFactory),
                components,
                this.lock,
                this.logger);
    }
}
