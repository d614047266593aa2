package com.google.android.gms.dynamite.descriptors.com.google.android.gms.cast.framework.dynamite;

/**
 * Stand-in (stubs/sdk): the descriptor of a local copy of Google Play services' Cast framework module.
 * The Cast framework (play-services-cast-framework) loads its module through DynamiteModule, which
 * takes a local module when Play services holds none, as under Robolectric; the module itself is
 * com.google.android.gms.cast.framework.internal.CastDynamiteModuleImpl.
 */
public final class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.cast.framework.dynamite";
    public static final int MODULE_VERSION = 1;

    private ModuleDescriptor() {
    }
}
