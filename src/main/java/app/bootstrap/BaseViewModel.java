/*
 * Abstract base joining Hilt's view-model factories entry point with GeneratedComponent;
 * ViewModelComponent2 extends it and supplies the map methods.
 */
package app.bootstrap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModel implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
