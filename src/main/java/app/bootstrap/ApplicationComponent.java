package app.bootstrap;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-wide component as the application sees it (Hilt's generated singleton
 * component); AppComponent implements it.
 */
public interface ApplicationComponent extends SingletonComponent, GeneratedComponent {
}
