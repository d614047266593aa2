package android.support.v4.media.session

import app.flow.emit.AppPreferences

/**
 * The app's session state over the stored preferences (a project class under an obfuscated name,
 * built by app.bootstrap.AppComponent.createSessionManager).
 */
class f0_2(val preferences: AppPreferences)
