/*
 * Gathers the Hilt activity entry points and the app's listener, permission, config, player-host
 * and disposal interfaces into one abstract type. It has an empty body, so it supplies no
 * implementations of its own and leaves them to subclasses.
 */
package app.bootstrap;

import assetsync.AssetSyncListener;
import configs.ConfigAware;
import disposal.Disposable;
import permissions.PermissionAware;
import playerevents.PlayerListener;
import playerhost.PlayerHost;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityMixinBase implements DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, ComponentMarker, AssetSyncListener, PermissionAware, ConfigAware, PlayerListener, PlayerHost, Disposable {
}
