package repository

/**
 * The store of device and session values (session UUID, device type and OS version, app version,
 * Sentry id, interface language, region, last seen).
 */
interface DevicePreferencesStore
