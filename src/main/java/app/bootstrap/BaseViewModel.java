package app.bootstrap;

/**
 * Abstract base with no members; ViewModelComponent2 extends it.
 */
public abstract class BaseViewModel implements hc.e_2, kc.a {
}
