/*
 * Produces a throwable's full printed stack trace as a string, computed anew on each get call.
 */
package logging;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceSupplier implements Throwables.StringSupplier {
  public final Throwable throwable;

  public StackTraceSupplier(Throwable throwable) {
    this.throwable = throwable;
  }

  @Override
  public final String get() {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    throwable.printStackTrace(pw);
    return sw.toString();
  }
}
