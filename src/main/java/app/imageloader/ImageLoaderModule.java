/*
 * Module spec type with a shared DEFAULT instance of DefaultImageLoaderModule.
 */
package app.imageloader;

import request.ModuleSpec;

public interface ImageLoaderModule extends ModuleSpec {
    DefaultImageLoaderModule DEFAULT = new DefaultImageLoaderModule();
}
