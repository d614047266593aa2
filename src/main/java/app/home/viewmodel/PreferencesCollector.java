/*
 * Receives flow emissions for MainViewModel and picks its handling by kind. Kind 0 treats each
 * value as ApplicationPreferences and writes its locale code into the view model's app state flow.
 * Any other kind treats each value as a Boolean and refreshes the view model when it is true.
 */
package app.home.viewmodel;

import app1001.common.domain.model.ApplicationPreferences;

import downloads.DownloadController;
import model.AppState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import main.MainViewModel;
public final class PreferencesCollector implements FlowCollector {
    public final int kind;
    public final MainViewModel viewModel;

    public PreferencesCollector(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int currentKind = kind;
        MainViewModel viewModel = this.viewModel;
        // A false emission in the default branch leaves the view model untouched, and both
        // branches return Unit.
        switch (currentKind) {
            case 0:
                {
                    ApplicationPreferences preferences = (ApplicationPreferences) o;
                    MutableStateFlow stateFlow = viewModel.appStateFlow;
                    Object value;
                    // only the locale code is replaced, the rest of the state is kept
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            AppState.copyDefault((AppState) value, preferences.getLocaleCode(), null, null, null, null, null, null,
                            false, false, null, null, false, null, false, 0L, null, null, 524286))) {}
                    preferences.getDownloadOnlyOnWifi();
                    ((kl.f_2) ((DownloadController) viewModel.downloadSettings).engine).a.getClass();
                    return unit;
                }
            default:
                if ((Boolean) o) {
                    viewModel.refresh();
                }
                return unit;
        }
    }
}
