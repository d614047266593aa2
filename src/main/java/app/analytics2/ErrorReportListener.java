package app.analytics2;

import kotlin.Unit;

/**
 * One tracker the AnalyticsHub fans out to (Amplitude, Firebase, the log, Sentry). A tracker
 * overrides what it handles; the rest do nothing.
 */
public interface ErrorReportListener {
   boolean isEnabled();

   /** Runs once, from the hub, for an enabled tracker. */
   void start();

   /** 1 is DEBUG, 2 INFO, 3 WARNING, 4 ERROR, 5 FATAL (CrashlyticsReporter). */
   void setLogLevel(int level);

   default void trackEvent(AnalyticsEvent event) {
   }

   default void trackError(AnalyticsEvent event) {
   }

   /** The signed-in user id; by default the tracker takes it as its user. */
   default void setMuid(String muid) {
      setUser(muid);
   }

   default Unit setUser(String userid) {
      return Unit.INSTANCE;
   }

   default void logError(AnalyticsEvent event) {
   }

   default void captureException(AnalyticsEvent event) {
   }
}
