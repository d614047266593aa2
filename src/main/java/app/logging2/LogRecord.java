package app.logging2;

import ym.d_2;

/**
 * Queue entry made by QueueLogger; source is the sink that logged it.
 */
public final class LogRecord {
  public d_2 source;
}
