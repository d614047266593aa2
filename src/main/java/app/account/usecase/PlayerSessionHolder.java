package app.account.usecase;

/**
 * Holds no state, so all instances behave the same.
 */
public final class PlayerSessionHolder {

    // The argument is not kept.
    public PlayerSessionHolder(android.support.v4.media.session.FlowHolder repository) {}

}
