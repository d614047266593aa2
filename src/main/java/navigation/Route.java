package navigation;

/**
 * A destination of the app's NavHost.
 */
public interface Route {

    // The route this destination is navigated to by
    String getRoute();
}
