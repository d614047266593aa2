/*
 * Mutable holder that records which SubstituteLogger a queued entry came from.
 */
package app.logging2;

import org.slf4j.helpers.SubstituteLogger;

public final class LogRecord {
  public SubstituteLogger source;
}
