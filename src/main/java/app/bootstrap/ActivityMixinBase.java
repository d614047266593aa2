package app.bootstrap;

import assetsync.AssetSyncListener;
import configs.ConfigAware;
import disposal.Disposable;
import permissions.PermissionAware;
import playerevents.PlayerListener;
import playerhost.PlayerHost;

/**
 * Bodiless abstract type that only gathers the listed interfaces for one base.
 */
public abstract class ActivityMixinBase implements hc.a, hc.g_2, kc.a, ComponentMarker, AssetSyncListener, PermissionAware, ConfigAware, PlayerListener, PlayerHost, Disposable {
}
