package app.jump.service

/**
 * The recommendation service's client as the app holds it (JumpRepository): similar content,
 * configured lanes and search.
 */
interface Repository
