package channels;

/**
 * A channel that can both send and receive elements.
 */
public interface Channel extends SendChannelBase, ReceiveChannel {

    /**
     * Interface field, so implicitly static final; it is the same object as Factory.INSTANCE.
     */
    Factory DEFAULT = Factory.INSTANCE;
}
