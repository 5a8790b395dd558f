/*
 * Callbacks for a controller's prepared and dismissed states, plus a close request.
 */
package ad.listener;

public interface ControlListener {
  void onPrepared();
  void onDismiss();
  void close();
}
