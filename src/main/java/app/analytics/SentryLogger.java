/*
 * Routes the app's error-reporting calls to the Sentry SDK. start initializes Sentry for Android
 * with the stored application context. setUser and setLogLevel then change the Sentry user and
 * scope, and captureException sends events. logError does nothing, and isEnabled reports true
 * unconditionally.
 */
package app.analytics;

import android.content.Context;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;
import io.sentry.protocol.User;

import app.movie.screens.ConfigAction;

import android.app.Application;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ErrorReportListener;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import reporting.ScopeUpdater;

public final class SentryLogger implements ErrorReportListener {
   /**
    * The Application passed to the constructor, kept as a Context and read only by start.
    */
   public final Context context;

   public SentryLogger(Application context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   @Override
   public Unit setUser(String userid) {
      boolean isEmpty;
      // The id is assumed non-null: length() is called without a check, so a null id throws here.
      if (userid.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      if (isEmpty) {
         // An empty id sets no user; the scope is only passed to the ConfigAction built here.
         Sentry.configureScope(new ConfigAction(15));
      } else {
         // A non-empty id becomes the id of a new Sentry User, e.g. "u42" gives User.id "u42".
         User user = new User();
         user.setId(userid);
         Sentry.setUser(user);
      }

      return Unit.INSTANCE;
   }

   @Override
   public void logError(AnalyticsEvent event) {
   }

   @Override
   public void captureException(AnalyticsEvent event) {
      Throwable throwable = event.throwable;
      Throwable reported = throwable;
      // Events without a throwable are still reported, wrapped in a plain Exception that carries
      // the event's message as its text.
      if (throwable == null) {
         reported = new Exception(event.message);
      }

      Sentry.captureException(reported, new ScopeUpdater(event, 2));
   }

   // Maps the numeric level to a Sentry level; unknown values fall back to INFO
   @Override
   public void setLogLevel(int level) {
      SentryLevel sentryLevel;
      // Mapping by example: 1 gives DEBUG, 3 WARNING, 4 ERROR and 5 FATAL, while 2, 0, 6 or -1 all
      // give INFO.
      if (level != 1) {
         if (level != 2) {
            if (level != 3) {
               if (level != 4) {
                  if (level != 5) {
                     sentryLevel = SentryLevel.INFO;
                  } else {
                     sentryLevel = SentryLevel.FATAL;
                  }
               } else {
                  sentryLevel = SentryLevel.ERROR;
               }
            } else {
               sentryLevel = SentryLevel.WARNING;
            }
         } else {
            sentryLevel = SentryLevel.INFO;
         }
      } else {
         sentryLevel = SentryLevel.DEBUG;
      }

      Sentry.configureScope(new ScopeUpdater(sentryLevel, 3));
   }

   @Override
   public void start() {
      ConfigAction configuration = new ConfigAction(14);
      SentryAndroid.init(this.context, configuration);
   }

   @Override
   public boolean isEnabled() {
      return true;
   }
}
