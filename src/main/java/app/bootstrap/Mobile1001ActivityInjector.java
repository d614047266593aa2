package app.bootstrap;

import mobile.app.Mobile1001Activity;

/**
 * Hilt's generated injector for the main activity: the activity component sets its @Inject fields.
 */
public interface Mobile1001ActivityInjector {
    void injectMobile1001Activity(Mobile1001Activity activity);
}
