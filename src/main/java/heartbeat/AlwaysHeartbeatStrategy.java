/*
 * Strategy that lets every scene send a heartbeat and never resets the heartbeat timer afterwards.
 */
package heartbeat;

public class AlwaysHeartbeatStrategy extends HeartbeatStrategy {
	@Override
	public boolean canSend(byte scene) {
		return true;
	}

	@Override
	public boolean expectsReply(byte scene) {
		return false;
	}
}
