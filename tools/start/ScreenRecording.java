import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.containers.mp4.muxer.PCMMP4MuxerTrack;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The device's part of a screen recording, for the start (see README, "Start"): its H.264 encoder gives an input
 * surface; while a virtual display draws into such a surface, the display's frames (the screen as the start draws it
 * at each step of the clock, a tenth of a second) are drawn into it, scaled to its size, at the encoder's frame rate at most, a frame
 * being skipped only while the last one is still being encoded; the encoder encodes each drawn frame (JCodec) and gives
 * it as one output sample through the codec's usual calls, its output format carrying the csd; the muxer writes an MP4
 * file (JCodec): a video track of those frames and a PCM track of the audio encoder's samples (the start's audio
 * encoder hands on the microphone's PCM).
 */
public class ScreenRecording {
    /** The largest encoded frame an encoder's buffer holds. */
    private static final int FRAME_BYTES = 2 << 20;
    /** The encoders' input surfaces, and the virtual displays made. */
    private static final Map<Surface, Encoder> inputs = new ConcurrentHashMap<>();
    private static final List<VirtualDisplay> displays = new CopyOnWriteArrayList<>();

    /** The device's H.264 encoder: the output format of one configured for a size carries its SPS and PPS. */
    static void install() {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(FRAME_BYTES, FRAME_BYTES,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        out.put(in);
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, android.media.MediaCrypto crypto, int flags) {
                        int width = format.getInteger(MediaFormat.KEY_WIDTH), height = format.getInteger(MediaFormat.KEY_HEIGHT);
                        ByteBuffer idr = h264().encodeIDRFrame(Picture.create(width, height, ColorSpace.YUV420J),
                                ByteBuffer.allocate(FRAME_BYTES));
                        for (ByteBuffer nal; (nal = H264Utils.nextNALUnit(idr)) != null; ) {
                            int type = nal.get(nal.position()) & 0x1f;
                            if (type != 7 && type != 8) continue;
                            ByteBuffer csd = ByteBuffer.allocate(nal.remaining() + 4);
                            csd.putInt(1).put(nal).flip();
                            format.setByteBuffer(type == 7 ? "csd-0" : "csd-1", csd);
                        }
                    }
                }));
    }

    private static H264Encoder h264() {
        H264Encoder encoder = H264Encoder.createH264Encoder();
        // frame numbers up to 256 between key frames (a key frame comes each I-frame interval)
        encoder.setKeyInterval(256);
        return encoder;
    }

    /**
     * A frame of the display (the screen as shown, drawn by the start): each virtual display that draws into an
     * encoder's input surface and whose next frame is due hands it to the encoder.
     */
    static void frame(Bitmap screen) {
        long now = SystemClock.uptimeMillis();
        for (VirtualDisplay display : displays) {
            if (display.getToken() == null) {
                displays.remove(display);
                continue;
            }
            Encoder encoder = display.getSurface() == null ? null : inputs.get(display.getSurface());
            if (encoder != null && encoder.due(now)) encoder.draw(screen, now);
        }
    }

    /** MediaCodec with the device's H.264 encoder behind its input surface. */
    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        private Surface surface;
        private ExecutorService device;
        private H264Encoder h264;
        private int width;
        private int height;
        private long frameMs;
        private long keyUs;
        private long lastDrawn = Long.MIN_VALUE / 2;
        private long lastKeyUs = Long.MIN_VALUE;
        private long lastUs;
        private volatile boolean busy;
        private volatile boolean ended;

        @Implementation
        protected Surface createInputSurface() {
            MediaFormat format = getInputFormat();
            width = format.getInteger(MediaFormat.KEY_WIDTH);
            height = format.getInteger(MediaFormat.KEY_HEIGHT);
            int rate = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
            frameMs = 1000 / Math.max(1, rate);
            keyUs = 1000000L * (format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)
                    ? Math.max(1, format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL)) : 1);
            h264 = h264();
            device = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "H264Encoder");
                t.setDaemon(true);
                return t;
            });
            surface = new Surface(new SurfaceTexture(0));
            inputs.put(surface, this);
            return surface;
        }

        @Implementation
        protected void signalEndOfInputStream() {
            if (device == null || ended) return;
            ended = true;
            inputs.remove(surface);
            device.execute(() -> queue(ByteBuffer.allocate(0), lastUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM));
            device.shutdown();
        }

        /** The next frame is due: at the frame rate at most, and not while the last one is being encoded. */
        boolean due(long now) {
            return !ended && !busy && now - lastDrawn >= frameMs;
        }

        /** Draws the screen into the surface, scaled to its size as a mirroring display does, and encodes it. */
        void draw(Bitmap screen, long now) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawColor(Color.BLACK);
            Matrix scale = new Matrix();
            scale.setRectToRect(new RectF(0, 0, screen.getWidth(), screen.getHeight()), new RectF(0, 0, width, height),
                    Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(screen, scale, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            lastDrawn = now;
            busy = true;
            device.execute(() -> {
                try {
                    encode(argb, now * 1000);
                } finally {
                    busy = false;
                }
            });
        }

        private void encode(int[] argb, long us) {
            Picture rgb = Picture.create(width, height, ColorSpace.RGB);
            byte[] data = rgb.getPlaneData(0);
            for (int i = 0; i < argb.length; i++) {
                data[3 * i] = (byte) (((argb[i] >> 16) & 0xff) - 128);
                data[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xff) - 128);
                data[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
            }
            Picture yuv = Picture.create(width, height, ColorSpace.YUV420J);
            Transform transform = ColorUtil.getTransform(ColorSpace.RGB, ColorSpace.YUV420J);
            transform.transform(rgb, yuv);
            boolean key = lastKeyUs == Long.MIN_VALUE || us - lastKeyUs >= keyUs;
            ByteBuffer out = ByteBuffer.allocate(FRAME_BYTES);
            ByteBuffer sample = key ? h264.encodeIDRFrame(yuv, out) : h264.encodeFrame(yuv, out).getData();
            if (key) lastKeyUs = us;
            lastUs = us;
            queue(sample, us, key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        }

        /** Hands a sample on as the codec's output: it takes an input buffer the app has given back (a second at most). */
        private void queue(ByteBuffer sample, long us, int flags) {
            int index = native_dequeueInputBuffer(1000000);
            if (index < 0) return;
            ByteBuffer in = getBuffer(true, index);
            in.clear();
            in.put(sample);
            native_queueInputBuffer(index, 0, in.position(), us, flags);
        }
    }

    /** VirtualDisplay: the display knows the virtual displays made, each drawing into its surface until released. */
    @Implements(VirtualDisplay.class)
    public static class MirrorDisplay {
        @RealObject
        private VirtualDisplay real;

        @Implementation
        protected void __constructor__(DisplayManagerGlobal global, Display display, IVirtualDisplayCallback token, Surface surface) {
            Shadow.invokeConstructor(VirtualDisplay.class, real, ClassParameter.from(DisplayManagerGlobal.class, global),
                    ClassParameter.from(Display.class, display), ClassParameter.from(IVirtualDisplayCallback.class, token),
                    ClassParameter.from(Surface.class, surface));
            displays.add(real);
        }
    }

    /** MediaMuxer writing an MP4 file (JCodec's muxer) to the file that Robolectric's muxer opened. */
    @Implements(MediaMuxer.class)
    public static class Muxer extends ShadowMediaMuxer {
        private static final Map<Long, Mp4> files = new ConcurrentHashMap<>();
        private static final AtomicLong ids = new AtomicLong(1);

        @Implementation
        protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
            Map<FileDescriptor, FileOutputStream> streams = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, "fdToStream");
            long id = ids.getAndIncrement();
            files.put(id, new Mp4(streams.get(fd)));
            return id;
        }

        @Implementation
        protected static int nativeAddTrack(long id, String[] keys, Object[] values) {
            return files.get(id).addTrack(keys, values);
        }

        @Implementation
        protected static void nativeWriteSampleData(long id, int track, ByteBuffer buffer, int offset, int size, long us, int flags) {
            try {
                files.get(id).write(track, buffer, offset, size, us, flags);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        protected static void nativeStop(long id) {
            try {
                files.remove(id).finish();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One MP4 file being written: video samples get their durations from the next one's time. */
    private static class Mp4 {
        private final FileOutputStream stream;
        private final MP4Muxer mp4;
        private final List<Object> tracks = new ArrayList<>();
        private MuxerTrack video;
        private ByteBuffer csd;
        private Packet pending;
        private long lastDuration = 9000;
        private long firstUs = -1;
        private long frames;

        Mp4(FileOutputStream stream) throws IOException {
            this.stream = stream;
            mp4 = MP4Muxer.createMP4MuxerToChannel(new FileChannelWrapper(stream.getChannel()));
        }

        synchronized int addTrack(String[] keys, Object[] values) {
            Map<String, Object> format = new HashMap<>();
            for (int i = 0; i < keys.length; i++) format.put(keys[i], values[i]);
            if (String.valueOf(format.get(MediaFormat.KEY_MIME)).startsWith("video/")) {
                Size size = new Size((Integer) format.get(MediaFormat.KEY_WIDTH), (Integer) format.get(MediaFormat.KEY_HEIGHT));
                video = mp4.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(size, ColorSpace.YUV420J));
                tracks.add(video);
                ByteBuffer sps = (ByteBuffer) format.get("csd-0"), pps = (ByteBuffer) format.get("csd-1");
                csd = ByteBuffer.allocate(sps.remaining() + pps.remaining());
                csd.put(sps.duplicate()).put(pps.duplicate()).flip();
            } else {
                tracks.add(mp4.addPCMAudioTrack(new AudioFormat((Integer) format.get(MediaFormat.KEY_SAMPLE_RATE), 16,
                        (Integer) format.get(MediaFormat.KEY_CHANNEL_COUNT), true, false)));
            }
            return tracks.size() - 1;
        }

        synchronized void write(int track, ByteBuffer buffer, int offset, int size, long us, int flags) throws IOException {
            ByteBuffer src = buffer.duplicate();
            src.limit(offset + size).position(offset);
            Object t = tracks.get(track);
            if (t instanceof PCMMP4MuxerTrack) {
                ByteBuffer samples = ByteBuffer.allocate(size);
                samples.put(src).flip();
                ((PCMMP4MuxerTrack) t).addSamples(samples);
                return;
            }
            // the first frame carries the format's csd (SPS, PPS), which the file keeps in its sample description
            ByteBuffer data = ByteBuffer.allocate(size + (firstUs < 0 ? csd.remaining() : 0));
            if (firstUs < 0) {
                firstUs = us;
                data.put(csd.duplicate());
            }
            data.put(src).flip();
            long pts = (us - firstUs) * 9 / 100;
            if (pending != null) {
                lastDuration = Math.max(1, pts - pending.getPts());
                pending.setDuration(lastDuration);
                video.addFrame(pending);
            }
            pending = Packet.createPacket(data, pts, 90000, 0, frames++,
                    (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? Packet.FrameType.KEY : Packet.FrameType.INTER, null);
        }

        synchronized void finish() throws IOException {
            if (pending != null) {
                // the last frame shows for as long as the one before it (a tenth of a second if it is the only one)
                pending.setDuration(lastDuration);
                video.addFrame(pending);
            }
            mp4.finish();
            stream.close();
        }
    }
}
