package app.settings

/** The interface language the user chose. */
class LanguageSettings
