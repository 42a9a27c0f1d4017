/*
 * Declares a flush operation and a setter that attaches a transport.
 */
package pelmelix.common.transport;

public interface TransportCallback {

  void flush();

  void setListener(Transport transport);
}
