package app.home.viewmodel;

import app1001.common.domain.model.ApplicationPreferences;

import downloads.DownloadController;
import model.AppState;

/**
 * kind picks how emit reads its value. 0 expects ApplicationPreferences, and any other kind
 * expects a Boolean.
 */
public final class PreferencesCollector implements dj.h_2 {
    public final int kind;
    public final MainViewModel viewModel;

    public PreferencesCollector(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object o, ag.d_2 continuation) {
        wf.a0_2 unit = wf.a0_2.a;
        int currentKind = kind;
        MainViewModel viewModel = this.viewModel;
        switch (currentKind) {
            case 0:
                {
                    ApplicationPreferences preferences = (ApplicationPreferences) o;
                    dj.u1_2 stateFlow = viewModel.appStateFlow;
                    Object value;
                    // only the locale code is replaced, the rest of the state is kept
                    while (!stateFlow.h(value = stateFlow.getValue(),
                            AppState.copyDefault((AppState) value, preferences.getLocaleCode(), null, null, null, null, null, null,
                            false, false, null, null, false, null, false, 0L, null, null, 524286))) {}
                    preferences.getDownloadOnlyOnWifi();
                    ((kl.f_2) ((DownloadController) viewModel.downloadSettings).engine).a.getClass();
                    return unit;
                }
            default:
                // Unboxing a null throws a NullPointerException. False leaves the view model
                // untouched.
                if ((Boolean) o) {
                    viewModel.refresh();
                }
                return unit;
        }
    }
}
