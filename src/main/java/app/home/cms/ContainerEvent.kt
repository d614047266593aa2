package app.home.cms

/**
 * An event of a container list (ContainerEventHandler handles it), e.g. OnFetchFromContainer.
 */
interface ContainerEvent
