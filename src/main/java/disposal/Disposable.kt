package disposal

/**
 * An entry point that the activity component (app.bootstrap.ViewModelComponent) implements for
 * another screen; that screen adds its members.
 */
interface Disposable
