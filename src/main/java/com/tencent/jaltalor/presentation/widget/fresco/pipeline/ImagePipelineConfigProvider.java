/*
 * Builds the single Fresco ImagePipelineConfig the app uses and caches it in a static field, so
 * the first call to getOrCreateConfig fixes every setting. It derives the bitmap memory-cache
 * limits from the heap size and sets up two disk caches under the launcher's image cache path. It
 * routes the common still and animated formats to one custom decoder, runs pipeline work on the
 * app's shared thread pools and supplies its own small byte-array pool. Debug builds also add
 * Fresco logging and a logging request listener.
 */
package com.tencent.jaltalor.presentation.widget.fresco.pipeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.SparseIntArray;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.logging.FLog;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;

import app.popup.binding.SchemeLauncher;
import com.common.lib.popup.PopupBinder;
import app.util.SinkLogger;
import app.util.thread.ThreadManager;

import com.tencent.jaltalor.presentation.widget.fresco.FrescoMemoryTrimmableRegistry;
import com.tencent.qgame.presentation.widget.fresco.decode.JaltaLorImageDecoder;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ImagePipelineConfigProvider {

    private static final String TAG = "ImagePipelineConfigUtils";

    /**
     * 1M
     */
    private static final int ONE_MB = 1048576;
    /**
     * 小图缓存—20M
     */
    private static final int DISK_LOW_SIZE_SMALL = 20971520;

    /**
     * 小图缓存—60M
     */
    private static final int DISK_DEFAULT_SIZE_SMALL = 62914560;

    /**
     * 默认缓存—20M
     */
    private static final int DISK_LOW_SIZE_DEFAULT = 20971520;

    /**
     * 默认缓存—60M
     */
    private static final int DISK_DEFAULT_SIZE_DEFAULT = 62914560;

    /**
     * 缓存存储上限--100M
     */
    private static final int DISK_MAX_SIZE = 104857600;

    /**
     * 缓存small file的目录名字
     */
    private static final String SMALL_CACHE_NAME = "ImagePipelineCacheSmall";

    /**
     * 在SD卡内存储时，缓存media file的目录名字
     */
    private static final String DEFAULT_CACHE_NAME = "ImagePipelineCacheDefault";

    private static final int MAX_BUCKET_COUNT = 64;

    public static final boolean ENABLED_FLAG = true;

    /**
     * Null until the first getOrCreateConfig call; after that it is returned as is.
     */
    private static ImagePipelineConfig cachedConfig;

    /**
     * Heap limit in bytes; the cache sizes below are fractions of it, fixed once when the class
     * loads.
     */
    private static final int MAX_HEAP_BYTES = (int) Runtime.getRuntime().maxMemory();
    /**
     * 内存缓存分配最大空间为（单个应用最大可用空间的1/16）
     */
    private static final int MEMORY_CACHE_BYTES = MAX_HEAP_BYTES / 16;
    /**
     * Half of MEMORY_CACHE_BYTES; with a 256 MB heap the cache gets 16 MB and this gets 8 MB.
     */
    private static final int SMALL_MEMORY_CACHE_BYTES = MAX_HEAP_BYTES / 32;

    public static final Bitmap.Config LOW_QUALITY_CONFIG = Bitmap.Config.RGB_565;
    public static final Bitmap.Config MEDIUM_QUALITY_CONFIG = Bitmap.Config.ARGB_4444;
    public static final Bitmap.Config HIGH_QUALITY_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Builds the config only on the first call; the context passed on later calls is not used.
     */
    public static ImagePipelineConfig getOrCreateConfig(final Context context) {
        if (null == cachedConfig) {
            // Uses integer division, so a 16777216-byte cache logs as "16M".
            SinkLogger.info(TAG,"fresco memory size=" + MEMORY_CACHE_BYTES / ONE_MB + "M");
            // The cache holds up to MEMORY_CACHE_BYTES in at most 200 entries, and its eviction
            // queue holds up to SMALL_MEMORY_CACHE_BYTES with no entry-count limit; no single
            // entry may exceed ONE_MB.
            final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                    MEMORY_CACHE_BYTES, 200, SMALL_MEMORY_CACHE_BYTES, Integer.MAX_VALUE,ONE_MB);

            // Hands Fresco the same params object each time, so the limits never change while the
            // app runs.
            Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    return bitmapCacheParams;
                }
            };
            /**
             * 小图磁盘缓存，存放在应用内部缓存目录
             */
            DiskCacheConfig smallCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                    .setBaseDirectoryPath(new File(SchemeLauncher.config.getImageCachePath()))
                    .setBaseDirectoryName(SMALL_CACHE_NAME)
                    .setMaxCacheSize(DISK_MAX_SIZE)
                    .setMaxCacheSizeOnLowDiskSpace(DISK_DEFAULT_SIZE_SMALL)
                    .setMaxCacheSizeOnVeryLowDiskSpace(DISK_LOW_SIZE_SMALL)
                    .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                    .build();

            // Sizes match the small-image cache: 100 MB normally, 60 MB on low disk space and 20
            // MB on very low; NoOpDiskTrimmableRegistry means no disk-trim events reach either
            // cache.
            DiskCacheConfig mainCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                    .setBaseDirectoryPath(new File(SchemeLauncher.config.getImageCachePath()))
                    .setBaseDirectoryName(DEFAULT_CACHE_NAME)
                    .setMaxCacheSize(DISK_MAX_SIZE)
                    .setMaxCacheSizeOnLowDiskSpace(DISK_DEFAULT_SIZE_DEFAULT)
                    .setMaxCacheSizeOnVeryLowDiskSpace(DISK_LOW_SIZE_DEFAULT)
                    .setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance())
                    .build();
            /**
             * 设置fresco internal日志
             */
            if (SchemeLauncher.config.isDebug()) {
                // Only debug builds change Fresco's internal log level; release builds keep the
                // library default.
                FLog.setMinimumLoggingLevel(6);
            }

            /**
             * add global request listener for logging.
             */
            Set<RequestListener> requestListeners = new HashSet<>();
            // Outside debug builds the set stays empty and no listener is registered.
            if (SchemeLauncher.config.isDebug()) {
                requestListeners.add(new RequestLoggingListener());
            }

            /**
             * register custom image decode
             */
            JaltaLorImageDecoder imageDecoder = new JaltaLorImageDecoder();
            // One decoder instance serves GIF, BMP, JPEG, PNG and every WebP variant, so any
            // change to it affects nearly all images.
            ImageDecoderConfig decoderConfig = ImageDecoderConfig.newBuilder()
                    .overrideDecoder(DefaultImageFormats.GIF, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.BMP, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.JPEG, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.PNG, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.WEBP_ANIMATED, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.WEBP_EXTENDED, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.WEBP_LOSSLESS, imageDecoder)
                    .overrideDecoder(DefaultImageFormats.WEBP_SIMPLE, imageDecoder)
                    .build();

            /**
             * 使用qgame线程池
             */
            ExecutorSupplier executorSupplier = new ExecutorSupplier() {
                // Decoding and local storage reads and writes share the worker executor, while
                // lightweight and other background tasks use the background executor.
                @Override
                public Executor forDecode() {
                    return ThreadManager.getInstance().getWorkerExecutor();
                }

                @Override
                public Executor forLightweightBackgroundTasks() {
                    return ThreadManager.getInstance().getBackgroundExecutor();
                }

                @Override
                public Executor forLocalStorageRead() {
                    return ThreadManager.getInstance().getWorkerExecutor();
                }

                @Override
                public Executor forLocalStorageWrite() {
                    return ThreadManager.getInstance().getWorkerExecutor();
                }

                @Override
                public Executor forBackgroundTasks() {
                    return ThreadManager.getInstance().getBackgroundExecutor();
                }
            };

            SparseIntArray buckets = new SparseIntArray();
            // Sets one bucket of 16384-byte arrays that keeps up to 64 of them, which is 1 MB and
            // equals the pool's soft cap below.
            buckets.put(16 * 1024, 64);
            // Gives the small byte-array pool a 1 MB soft cap and an 8 MB hard cap, in PoolParams'
            // (soft cap, hard cap, buckets) order.
            PoolParams params = new PoolParams(1024*1024, 8 * 1024 * 1024, buckets);
            PoolParams largeParams = new PoolParams(16 * 1024 * 1024, 30 * 1024 * 1024, null);
            largeParams.fixBucketsReinitialization = true;
            // Only the small byte-array pool is customised; the other pools keep the builder's
            // defaults.
            PoolConfig poolConfig = PoolConfig.newBuilder().setSmallByteArrayPoolParams(params).build();
            PoolFactory poolFactory = new PoolFactory(poolConfig);

            // Network fetching comes from the event tracker, downsampling and resize/rotate for
            // network images are turned on, and memory trim events come from
            // FrescoMemoryTrimmableRegistry.
            ImagePipelineConfig.Builder builder = ImagePipelineConfig
                    .newBuilder(context)
                    .setNetworkFetcher(PopupBinder.getEventTracker().getNetworkFetcher())
                    .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
                    .setSmallImageDiskCacheConfig(smallCacheConfig)
                    .setDownsampleEnabled(true)
                    .setMainDiskCacheConfig(mainCacheConfig)
                    .setMemoryTrimmableRegistry(FrescoMemoryTrimmableRegistry.getInstance())
                    .setResizeAndRotateEnabledForNetwork(true)
                    .setRequestListeners(requestListeners)
                    .setImageDecoderConfig(decoderConfig)
                    .setExecutorSupplier(executorSupplier)
                    .setPoolFactory(poolFactory);

            /**
             * 解码帧按drawable尺寸缩放
             */
            ImagePipelineExperiments.Builder exBuilder = builder.experiment();
            // Must be set on the builder's experiments before build(); it makes decoded frames
            // downscale to the drawable's dimensions.
            exBuilder.mDownscaleFrameToDrawableDimensions = true;
            // Stored so that every later call returns this same instance.
            cachedConfig = builder.build();
        }
        return cachedConfig;
    }
}
