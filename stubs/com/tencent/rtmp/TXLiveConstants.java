// Stand-in for the live-push SDK's constants (com.tencent.rtmp.TXLiveConstants): the event codes the
// project's push code handles (1002 started, -1301..-1310 fatal, -1311, 1005, 1006, 1009) and the keys
// of the event and status bundles this stand-in's pusher fills; the player events the project handles
// (2004 play begun, -2301 disconnected) and the id that marks the project's own messages in a stream
// (sUUID, this stand-in's own value, a name-based UUID).
package com.tencent.rtmp;

import java.nio.ByteBuffer;
import java.util.UUID;

public class TXLiveConstants {
    public static final int PUSH_EVT_CONNECT_SUCC = 1001;
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_EVT_RECORD_SAMPLERATE_CHANGE = 1009;
    /** Fatal: the connection to the push server failed or broke. */
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;
    public static final int PUSH_ERR_MIC_RECORD_FAIL = -1311;

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** The connection to the play URL failed or broke. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final byte[] sUUID = uuidBytes(UUID.nameUUIDFromBytes("com.tencent.rtmp.message".getBytes()));

    public static final String EVT_MSG = "EVT_MSG";
    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";

    public static final String NET_STATUS_NET_SPEED = "NET_SPEED";
    public static final String NET_STATUS_VIDEO_BITRATE = "VIDEO_BITRATE";
    public static final String NET_STATUS_AUDIO_BITRATE = "AUDIO_BITRATE";
    public static final String NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";
    public static final String NET_STATUS_CACHE_SIZE = "CACHE_SIZE";
    public static final String NET_STATUS_SERVER_IP = "SERVER_IP";

    public static final int AUDIO_INPUT_PRESET_Camcorder = android.media.MediaRecorder.AudioSource.CAMCORDER;

    private static byte[] uuidBytes(UUID uuid) {
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }
}
