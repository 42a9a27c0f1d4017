/*
 * Strategy that permits scenes 1 to 8 and resets the timer after scenes 1, 2 and 5 to 8. Scenes 3
 * and 4 send without resetting.
 */
package heartbeat;

public class ImHeartbeatStrategy extends HeartbeatStrategy {
	private static final String NAME = "IMHeartbeatStrategy";

	@Override
	public boolean canSend(byte scene) {
		switch (scene) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			return true;
		}

		return false;
	}

	@Override
	public boolean expectsReply(byte scene) {
		switch (scene) {
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
		case 8:
			return true;
		default:
			return false;
		}
	}

	@Override
	public String toString() {
		return NAME;
	}
}
