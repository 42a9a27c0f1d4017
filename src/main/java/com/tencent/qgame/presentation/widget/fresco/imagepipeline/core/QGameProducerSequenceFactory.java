/*
 * Extends Fresco's producer sequence factory. It passes every setting to the superclass unchanged
 * and keeps its own references to the producer factory and the network fetcher. With these, its
 * three getters build bare fetch producers that stop at the encoded image, with no decode or cache
 * stages after them. Each call builds a new producer, so callers own what they get and must chain
 * any further stages themselves.
 */
package com.tencent.qgame.presentation.widget.fresco.imagepipeline.core;

import android.content.ContentResolver;

import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.core.ProducerSequenceFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

/**
 * A producer sequence factory that also hands out the plain fetch producers (network, local file,
 * local resource) that deliver a source's encoded image without decoding it.
 */
public class QGameProducerSequenceFactory extends ProducerSequenceFactory {

    /**
     * Same factory that was given to super; the getters below use it to build standalone
     * producers.
     */
    private final ProducerFactory producerFactory;
    /**
     * Same fetcher that was given to super; only the network getter uses it.
     */
    private final NetworkFetcher networkFetcher;

    public QGameProducerSequenceFactory(ContentResolver contentResolver, ProducerFactory producerFactory,
            NetworkFetcher networkFetcher, boolean resizeAndRotateEnabledForNetwork, boolean webpSupportEnabled,
            ThreadHandoffProducerQueue threadHandoffProducerQueue, boolean downSampleEnabled,
            boolean useBitmapPrepareToDraw, boolean partialImageCachingEnabled, boolean diskCacheEnabled,
            ImageTranscoderFactory imageTranscoderFactory) {
        super(contentResolver, producerFactory, networkFetcher, resizeAndRotateEnabledForNetwork,
                webpSupportEnabled, threadHandoffProducerQueue, downSampleEnabled, useBitmapPrepareToDraw,
                partialImageCachingEnabled, diskCacheEnabled, imageTranscoderFactory);
        this.producerFactory = producerFactory;
        this.networkFetcher = networkFetcher;
    }

    /**
     * Builds a new network fetch producer on each call, so two calls never share one instance.
     */
    public Producer<EncodedImage> getCommonNetworkFetchToEncodedMemorySequence() {
        return producerFactory.newNetworkFetchProducer(networkFetcher);
    }

    public Producer<EncodedImage> getLocalFileFetchToEncodedMemorySequence() {
        return producerFactory.newLocalFileFetchProducer();
    }

    public Producer<EncodedImage> getLocalResourceFetchToEncodedMemorySequence() {
        return producerFactory.newLocalResourceFetchProducer();
    }
}
