/*
 * Pairs a BroadcastReceiver with the IntentFilter it was given, plus registered and dead flags
 * that start false and are public for callers to set. toString shows the receiver and the filter
 * and adds DEAD when that flag is set.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final  BroadcastReceiver               receiver;
    public final  IntentFilter                    filter;
    public                 boolean                         registered;
    public                 boolean                         dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter   = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        StringBuilder builder;
          // 128 is only the starting capacity; longer text still fits because the builder grows.
          builder = new StringBuilder(128);
          builder.append("Receiver{");
          builder.append(receiver);
          builder.append(" filter=");
          builder.append(filter);
          if (dead) {
              builder.append(" DEAD");
          }
          builder.append("}");
          return builder.toString();
    }
}
