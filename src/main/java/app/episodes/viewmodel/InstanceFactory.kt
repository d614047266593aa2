package app.episodes.viewmodel

/** A factory the activity component hands out (app.bootstrap.ProviderOfComponent). */
interface InstanceFactory
