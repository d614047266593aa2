package app.logging2;

import java.util.Queue;

import ym.d_2;

/**
 * Every logging call, whatever its message, adds one LogRecord tagged with sink to queue. The
 * message text is not kept.
 */
public final class QueueLogger implements wm.a {
  public final String name;
  public final Queue queue;
  public final d_2 sink;

  public QueueLogger(d_2 sink, Queue queue) {
      this.sink = sink;
      // The name is copied once here.
      this.name = sink.a;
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
