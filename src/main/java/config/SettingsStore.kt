package config

/**
 * The app's settings as the main activity receives them from the graph.
 */
interface SettingsStore
