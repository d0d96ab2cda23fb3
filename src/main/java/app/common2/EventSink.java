/*
 * Declares a sink that receives named events with keyed argument maps and plain error messages.
 */
package app.common2;

import java.util.Map;

public interface EventSink {
  void logEvent(String event, Map<String, Object> args);
  void logError(String msg);
}
