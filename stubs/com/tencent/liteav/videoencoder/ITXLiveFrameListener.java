// Stand-in for the live-push SDK's frame tap listener (com.tencent.liteav.videoencoder.ITXLiveFrameListener):
// the project only stores and hands it on; this stand-in encodes no frames, so it has no callbacks.
package com.tencent.liteav.videoencoder;

public interface ITXLiveFrameListener {
}
