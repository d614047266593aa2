package app.episodes.viewmodel

/** A factory the activity component hands out (app.bootstrap.ProviderOfComponent). */
interface InstanceFactory : ComponentProvider

/**
 * What CategoryViewModelFactory is built over: the activity component's view-model factory
 * (app.bootstrap.ProviderOfComponent, the component's loginProvider).
 */
interface ComponentProvider
