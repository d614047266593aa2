package app.repository

// The roles of the single-call account use cases (app.account.usecase); callers hold the use case
// under its role and call it through the class.

interface AccountClearApi

interface AccountLoaderApi

interface AccountSettingsApi

interface NotificationSettingApi
