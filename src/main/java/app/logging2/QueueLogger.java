/*
 * Logger for wm.a that turns each a, b and info call into a LogRecord pointing at sink and adds it
 * to the queue it was given; the message text is not kept.
 */
package app.logging2;

import java.util.Queue;

import org.slf4j.helpers.SubstituteLogger;

public final class QueueLogger implements wm.a {
  public final String name;
  public final Queue queue;
  public final SubstituteLogger sink;

  public QueueLogger(SubstituteLogger sink, Queue queue) {
      this.sink = sink;
      // The name is captured once here, so a later rename of sink does not show in getName.
      this.name = sink.getName();
      this.queue = queue;
  }

  @Override
  public final void a() {
      enqueue();
  }

  @Override
  public final void b(String str) {
  enqueue();
  }

  public final void enqueue() {
      LogRecord record = new LogRecord();
      System.currentTimeMillis();
      record.source = sink;
      Thread.currentThread().getName();
      // Queue.add throws IllegalStateException when a capacity-limited queue is full, so a bounded
      // queue can make logging calls fail.
      queue.add(record);
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void info(String str) {
    enqueue();
  }
}
