package config

import android.content.Context
import app.flow.emit.AppPreferences
import tracking.Tracker

// What the graph injects into the main activity besides the device type and app info.

/** The app's settings over the stored preferences. */
class AppSettingsStore(val preferences: AppPreferences) : SettingsStore

/** Opens the app's screens through deep-link intents of the application context. */
class DeepLinkNavigator(val context: Context) : Navigator

/** The screen tracker over the app's logs. */
class LogTracker : Tracker
