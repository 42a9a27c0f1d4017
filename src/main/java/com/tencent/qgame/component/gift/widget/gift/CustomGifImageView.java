/*
 * Shows an animated image through Fresco, loaded either from a URL string (loadGif) or from a
 * resource id turned into a res-scheme URI (loadResGif). Each load installs a new controller built
 * on the old one. Its listener tags the view with the source key, empties animCache and stores the
 * new Animatable under that key, so the cache holds at most one entry: the latest load. playGif
 * and both stopGif overloads look animations up by the key the load used, so a key from an earlier
 * load no longer matches.
 */
package com.tencent.qgame.component.gift.widget.gift;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.util.SinkLogger;

import java.util.HashMap;

/**
 * 用来进行gif加载的imageView
 */
public class CustomGifImageView extends SimpleDraweeView {
    private static final String TAG = "CustomGifImageView";
    private Context context;

    /**
     * Maps the key of the last loaded image to its Animatable; the key is the URL string or the
     * resource id in decimal. The load listeners clear the map before each put.
     */
    private HashMap<String, Animatable> animCache;

    public CustomGifImageView(Context context) {
        super(context);
        init(context);
    }

    public CustomGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomGifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so animCache is never null when the public methods run.
     */
    private void init(Context context) {
        this.context = context;
        animCache = new HashMap<>();
    }

    /**
     * 停止某个gif播放
     *
     * @param resIdStr 资源id
     */
    public void stopGif(String resIdStr) {
        // Only a cached animation that is currently running is stopped; an unknown key, or one
        // replaced by a later load, is ignored.
        if (TextUtils.isEmpty(resIdStr)) {
            return;
        }
        Animatable animatable = animCache.get(resIdStr);
        if (animatable != null && animatable.isRunning()) {
            animatable.stop();
        }
    }

    /**
     * 加载背景图
     */
    public void setGifBackground(String url) {
        // String.valueOf turns a null tag into "null", so an untagged view loads any non-empty
        // URL. A URL equal to the tag set by the last successful load is skipped and only logged.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, String.valueOf(getTag()))) {
            // No callback is passed, so this method does not itself start the animation.
            loadGif(url, null);
        } else {
            SinkLogger.i(TAG, "is item changed:"+url);
        }
    }

    public void playGif(String resIdStr) {
        if (TextUtils.isEmpty(resIdStr)) {
            return;
        }
        // A cached animation is restarted without reloading. Otherwise the string is loaded as a
        // URL, and the callback starts the Animatable once the listener delivers it; the
        // Animatable may be null for a non-animated image.
        Animatable animatable = animCache.get(resIdStr);
        if (animatable != null) {
            animatable.start();
        } else {
            loadGif(resIdStr, new AnimatableCallback() {
                @Override
                public void onAnimatableReady(Animatable anim) {
                    if (anim != null) {
                        anim.start();
                    }
                }
            });
        }
    }

    /**
     * The int id becomes the same decimal string key that loadResGif caches under.
     */
    public void stopGif(int resId) {
        // 停止某个gif的动画播放
        Animatable animatable = animCache.get(String.valueOf(resId));
        if (animatable != null && animatable.isRunning()) {
            animatable.stop();
        }
    }

    /**
     * 加载资源中的gif并播放
     *
     * @param resId 资源id
     */
    public void loadResGif(final int resId) {
        // A URI with the res scheme and the decimal id as its path, which Fresco resolves to a
        // local resource.
        Uri uri = (new Uri.Builder())
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        // 这个controller可以对image进行操作和控制
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id,
                                                @Nullable ImageInfo imageInfo,
                                                @Nullable Animatable animatable) {
                        try {
                            if (imageInfo != null) {
                                // The tag is set only when an image arrived, and setGifBackground
                                // compares against it.
                                setTag(String.valueOf(resId));
                            }
                            // Clearing before the put keeps only this load's animation; a load
                            // that yields no Animatable still empties the cache.
                            animCache.clear();
                            if (animatable != null) {
                                // 缓存已经加载过的图片
                                animCache.put(String.valueOf(resId), animatable);
                                // Unlike loadGif, this path starts the animation itself, with no
                                // callback.
                                animatable.start();
                            }
                        } catch (Exception e) {
                            // Exceptions inside the listener are printed and swallowed, so a
                            // failure leaves the cache and tag as they were at the throw.
                            e.printStackTrace();
                        }
                    }
                })
                .build();
        setController(controller);
    }

    /**
     * 加载uri指向的gif
     *
     * @param url      图片地址
     * @param callback gif的加载监听器
     */
    public void loadGif(final String url, final AnimatableCallback callback) {
        ImageDecodeOptionsBuilder optionsBuilder = ImageDecodeOptions.newBuilder();
        // The decode options ask for the preview frame; they are attached to a full ImageRequest,
        // since a plain URI would not carry them.
        optionsBuilder.setDecodePreviewFrame(true);
        ImageDecodeOptions options = optionsBuilder.build();
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setImageDecodeOptions(options)
                .build();
        // 这个controller可以对image进行操作和控制
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(request)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id,
                                                @Nullable ImageInfo imageInfo,
                                                @Nullable Animatable animatable) {
                        try {
                            if (imageInfo != null) {
                                // url is the key that playGif and stopGif(String) use, and the
                                // value setGifBackground compares with the tag.
                                setTag(url);
                            }

                            animCache.clear();
                            if (animatable != null) {
                                // 缓存已经加载过的图片
                                animCache.put(url, animatable);
                            }

                            // The callback runs after the cache update, so the caller sees the new
                            // entry; it receives null when no Animatable was produced.
                            if(callback != null) {
                                callback.onAnimatableReady(animatable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build();
        setController(controller);
    }

    /**
     * Receives the Animatable, possibly null, produced by a loadGif call, from inside the Fresco
     * listener.
     */
    public interface AnimatableCallback {
        void onAnimatableReady(Animatable animatable);
    }
}
