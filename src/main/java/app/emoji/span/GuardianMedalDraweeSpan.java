/*
 * Renders a guardian medal as an inline text span: a stretchable background image with text, plus
 * up to two optional icon overlays that may animate. The constructor sizes a transparent
 * placeholder so layout reserves room at once, and onAttach binds the span to one host view and
 * starts submitRequest. submitRequest loads all non-empty URLs through Fresco, turns each image
 * into a drawable and stacks them in a LayerDrawable swapped into drawableHolder, the single
 * drawable that getSize and draw always use. onDetach falls back to the placeholder and schedules
 * release, which onAttach cancels again if the span returns in time.
 */
package app.emoji.span;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawable.base.DrawableWithCaches;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.tencent.qgame.presentation.widget.fresco.animation.drawable.QGameDrawableFactory;
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil;
import com.tencent.qgame.presentation.widget.fresco.decode.JaltaLorImageDecoder;

import app.danmaku.binding.layouts.AppHolder;
import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.config.MedalMaterialUrls;
import danmaku.span.GuardianMedalDrawable;
import com.tencent.liveassistant.util.NinePatchBuilder;
import app.danmaku.span.BaseDynamicSpan;
import app.util.BitmapUtils;
import app.util.DensityUtil;
import app.util.DisposableManager;
import app.util.SinkLogger;

import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import k.a.a.c.f_2;
import k.a.a.d.b.c_2;
import k.a.a.d.b.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 守护徽章DraweeSpan
 */
public class GuardianMedalDraweeSpan extends BaseDynamicSpan implements DeferredReleaser.Releasable, Drawable.Callback {

    private static final String TAG = "GuardianMedalDraweeSpan";

    /**
     * Indices into the LayerDrawable built in submitRequest, whose array holds only the non-null
     * drawables in background, first icon, second icon order.
     */
    private static final int LAYER_MEDAL = 0;
    private static final int LAYER_ICON_FIRST = 1;
    private static final int LAYER_ICON_SECOND = 2;

    /**
     * Passed to createDrawable so the background goes through createMedalDrawable and both icons
     * through toBitmapDrawable.
     */
    public static final int TYPE_MEDAL = 0;
    public static final int TYPE_ICON_FIRST = 1;
    public static final int TYPE_ICON_SECOND = 2;

    /**
     * Reference size of the small background art; only its height-to-width ratio is used, to
     * derive the minimum medal width in getMedalWidth.
     */
    private static final int SMALL_WIDTH = 96;
    private static final int SMALL_HEIGHT = 36;

    /**
     * Reference size of the large background art, used the same way as the small pair.
     */
    private static final int LARGE_WIDTH = 150;
    private static final int LARGE_HEIGHT = 56;

    public static final int SIZE_SMALL = DensityUtil.dp2px(AppHolder.application, 18);
    public static final int SIZE_LARGE = DensityUtil.dp2px(AppHolder.application, 24);

    public static final int BASELINE_OFFSET = DensityUtil.dp2px(AppHolder.application, 0.5f);// 中轴对齐时额外上移0.5dp

    /**
     * Bundled resource URLs that resetUrls falls back to when the background URL is empty or a
     * remote load fails.
     */
    private static final String URL_SMALL_DEFAULT = "res://com.tencent.qgame/" + DanmakuResources.DrawableIds.guardian_medal_default_small;
    private static final String URL_BIG_DEFAULT = "res://com.tencent.qgame/" + DanmakuResources.DrawableIds.guardian_medal_default_big;

    private @Nullable
    d_2 medalInfo;
    private boolean attached;
    private View view;
    /**
     * When false, animated images are shown as one still frame instead of an AnimatedDrawable2.
     */
    private final boolean useAnimatedDrawable;
    /**
     * Pixel height every image is scaled to; setTargetHeight only accepts positive values, so it
     * keeps its last positive value.
     */
    private int targetHeight;
    private DrawableFactory drawableFactory;
    private CompositeDisposable disposables;
    /**
     * Stable drawable handed out by getDrawable; its current child switches between the
     * placeholder and the loaded LayerDrawable, and its bounds drive the span size.
     */
    private ForwardingDrawable drawableHolder;
    private Rect bounds;
    /**
     * Shared releaser that calls release() after onDetach unless onAttach cancels it first.
     */
    private final DeferredReleaser deferredReleaser;
    private final Drawable placeholderDrawable;
    private final boolean hideIcons;
    private int alignment = 2; // 0为底部对齐，2为中轴对齐，其他值按基线对齐
    private int spanWidth, spanHeight;
    /**
     * Applied to the whole drawable on every draw call.
     */
    private int alpha = c_2.a;

    @Nullable
    private Drawable backgroundDrawable;
    @Nullable
    private Drawable firstIconDrawable;
    @Nullable
    private Drawable secondIconDrawable;
    private String backgroundUrl = "";
    private String firstIconUrl = "";
    private String secondIconUrl = "";
    /**
     * Fresco references that keep the decoded images alive while their drawables are in use; they
     * are closed when replaced or on release.
     */
    private CloseableReference<CloseableImage> backgroundRef;
    private CloseableReference<CloseableImage> firstIconRef;
    private CloseableReference<CloseableImage> secondIconRef;
    /**
     * Set true by the constructor, which makes createDrawable use the custom decoder's drawable
     * factory.
     */
    private boolean useDecoderFactory;
    private boolean isSmall;
    private LayerDrawable layerDrawable;
    private final String text;
    /**
     * Either 0.66 or 1.0; shrinks both the measured size and the drawing of the span.
     */
    private float scale;
    /**
     * Cached width of the medal with its text; 0 means not yet measured, and setMedalWidth can set
     * it directly.
     */
    private int medalWidth;

    /**
     * Background-only span with empty text, default alpha and no animation or scaling.
     */
    public GuardianMedalDraweeSpan(String bgUrl, boolean isSmall) {
        this(bgUrl, "", "", "", isSmall, c_2.a, false, false, false);
    }

    public GuardianMedalDraweeSpan(String bgUrl, String firstIconUrl, String secondIconUrl,
                                   String details, boolean isSmall, boolean useAnimatedDrawable) {
        this(bgUrl, firstIconUrl, secondIconUrl, details, isSmall, c_2.a, false, useAnimatedDrawable, false);
    }

    /**
     * Resolves the background and both effect URLs from a material id and size class.
     */
    public GuardianMedalDraweeSpan(int bgId, String details, boolean isSmall, int alpha, boolean useAnimatedDrawable) {
        this(MedalMaterialUrls.getBgUrl(bgId, isSmall),
                MedalMaterialUrls.getDynamicEffect(bgId, isSmall),
                MedalMaterialUrls.getTailDynamicEffect(bgId, isSmall),
                details,
                isSmall,
                alpha,
                false,
                useAnimatedDrawable,
                false);
    }

    public GuardianMedalDraweeSpan(int bgId, String details, boolean isSmall, int alpha, boolean useAnimatedDrawable, boolean scale) {
        this(MedalMaterialUrls.getBgUrl(bgId, isSmall),
                MedalMaterialUrls.getDynamicEffect(bgId, isSmall),
                MedalMaterialUrls.getTailDynamicEffect(bgId, isSmall),
                details,
                isSmall,
                alpha,
                false,
                useAnimatedDrawable,
                scale);
    }

    public GuardianMedalDraweeSpan(int bgId, String details, boolean isSmall, int alpha, boolean hideIcons, boolean useAnimatedDrawable, boolean scale) {
        this(MedalMaterialUrls.getBgUrl(bgId, isSmall),
                MedalMaterialUrls.getDynamicEffect(bgId, isSmall),
                MedalMaterialUrls.getTailDynamicEffect(bgId, isSmall),
                details,
                isSmall,
                alpha,
                hideIcons,
                useAnimatedDrawable,
                scale);
    }

    /**
     * Main constructor; every other constructor delegates here.
     */
    public GuardianMedalDraweeSpan(String bgUrl, String firstIconUrl, String secondIconUrl,
                                   String details, boolean isSmall, int alpha, boolean hideIcons,
                                   boolean useAnimatedDrawable, boolean scale) {
        super(0);
        this.disposables = new CompositeDisposable();
        this.alpha = alpha;
        this.scale = 1f;
        this.useDecoderFactory = true;
        this.isSmall = isSmall;
        this.text = details;
        this.useAnimatedDrawable = useAnimatedDrawable;
        this.hideIcons = hideIcons;

        this.backgroundUrl = bgUrl;
        this.firstIconUrl = firstIconUrl;
        this.secondIconUrl = secondIconUrl;

        // Hidden icons are blanked here so submitRequest never loads them.
        if (hideIcons) {
            this.firstIconUrl = "";
            this.secondIconUrl = "";
        }

        this.scale = scale ? 0.66f : 1.0f;
        // Target height must be set before getMedalWidth, because the minimum medal width is
        // derived from it.
        int targetHeight = isSmall ? GuardianMedalDraweeSpan.SIZE_SMALL : GuardianMedalDraweeSpan.SIZE_LARGE;
        setTargetHeight(targetHeight);
        deferredReleaser = DeferredReleaser.getInstance();
        // The placeholder is getMedalWidth() by targetHeight, so text is laid out with the medal's
        // space before any image arrives; with empty text the width stays 0.
        placeholderDrawable = createPlaceholder(getMedalWidth(), targetHeight);
        drawableHolder = new ForwardingDrawable(placeholderDrawable);
        drawableHolder.setBounds(placeholderDrawable.getBounds());
        DisposableManager.getInstance().add(disposables);
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    /**
     * Zero or negative heights are ignored, keeping the previous value.
     */
    public void setTargetHeight(int targetHeight) {
        if (targetHeight > 0) {
            this.targetHeight = targetHeight;
        }
    }

    public void setAlignment(int align) {
        alignment = align;
    }

    public void setMedalWidth(int width) {
        medalWidth = width;
    }

    /**
     * Measures the text once and caches the result in medalWidth. The width is the text width in
     * bold at the medal's text size, plus the drawable's text offset and 10.8dp (small) or 17dp
     * (large) of padding, but never less than the art's aspect ratio applied to targetHeight.
     * Example: a large medal at targetHeight 48 has a minimum of (48/56)*150, which truncates to
     * 128. With empty text nothing is measured and 0 is returned unless setMedalWidth was called.
     */
    public int getMedalWidth() {
        if (medalWidth == 0 && !TextUtils.isEmpty(text)) {
            final int minWidth = (int) ((float) ((double) targetHeight * 1.0 / (isSmall ? SMALL_HEIGHT : LARGE_HEIGHT)) * (isSmall ? SMALL_WIDTH : LARGE_WIDTH));
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(isSmall ? GuardianMedalDrawable.TEXT_SIZE_SMALL : GuardianMedalDrawable.TEXT_SIZE_LARGE);
            paint.setFakeBoldText(true);
            float width = paint.measureText(text);
            medalWidth = (int) ((isSmall ? GuardianMedalDrawable.OFFSET_SMALL : GuardianMedalDrawable.OFFSET_LARGE) + width + DensityUtil.dp2px(AppHolder.application, isSmall ? 10.8f : 17));
            if (medalWidth < minWidth) {
                medalWidth = minWidth;
            }
        }

        return medalWidth;
    }

    /**
     * Transparent drawable with fixed bounds; its bounds copied into drawableHolder give getSize a
     * width and height before loading.
     */
    private static Drawable createPlaceholder(int width, int targetHeight) {
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, width, targetHeight);
        return drawable;
    }

    @Override
    public void onAttach(View view) {
        attached = true;
        if (this.view != view) {
            drawableHolder.setCallback(null);
            if (this.view != null) {
                if (AppHolder.danmakuBusiness.isBarrageDebug()) {
                    throw new IllegalStateException("has been attached to view:" + this.view);
                }
                return;
            }
            this.view = view;
            drawableHolder.setCallback(view);
            // An animated child needs the span as its callback so its frame scheduling goes
            // through scheduleDrawable and invalidateDrawable.
            if (drawableHolder.getCurrent() instanceof AnimatedDrawable2) {
                drawableHolder.getCurrent().setCallback(this);
            }
        }
        deferredReleaser.cancelDeferredRelease(this);
        submitRequest();
    }

    @Override
    public void onDetach() {
        if (!attached) {
            return;
        }
        drawableHolder.setCallback(null);
        view = null;
        resetToPlaceholder();
        deferredReleaser.scheduleDeferredRelease(this);
    }

    private void resetToPlaceholder() {
        drawableHolder.setCurrent(placeholderDrawable);
    }


    /**
     * Stores the info that is passed back to the host after static images load, and attaches when
     * the host is a View.
     */
    public void setMedalInfo(@NonNull f_2 host, d_2 medalInfo) {
        this.medalInfo = medalInfo;
        if (host instanceof View) {
            onAttach((View) host);
        }
    }

    private void submitRequest() {
        // 内置资源图加载失败时不再重试
        final boolean retryOnFail = !backgroundUrl.startsWith("res://com.tencent.qgame/");

        // An empty background URL is replaced with the bundled default, which also clears both
        // icon URLs.
        if (TextUtils.isEmpty(backgroundUrl)) {
            resetUrls();
        }

        List<String> urls = new ArrayList<>();
        // Empty URLs are skipped, so the request holds one to three URLs.
        for (String s : Arrays.asList(backgroundUrl, firstIconUrl, secondIconUrl)) {
            if (!TextUtils.isEmpty(s)) {
                urls.add(s);
            }
        }
        SinkLogger.info(TAG, "submitRequest urls is " + urls);

        disposables.add(FrescoImageUtil.getBitmapsObservable(urls, useDecoderFactory)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<HashMap<String, CloseableReference<CloseableImage>>>) map -> {
                    SinkLogger.info(TAG, "get all images sucess");
                    if (!TextUtils.isEmpty(backgroundUrl)) {
                        // The previous references are kept until the new layer is installed, so
                        // the drawable on screen never points to an already closed image.
                        final CloseableReference<CloseableImage> oldBackgroundRef = backgroundRef;
                        final CloseableReference<CloseableImage> oldFirstIconRef = firstIconRef;
                        final CloseableReference<CloseableImage> oldSecondIconRef = secondIconRef;
                        backgroundRef = map.get(backgroundUrl);
                        backgroundDrawable = createDrawable(backgroundRef, TYPE_MEDAL);
                        // Without a background nothing is replaced and the previous layer, or the
                        // placeholder, stays shown.
                        if (backgroundDrawable == null) {
                            SinkLogger.error(TAG, "get all images sucess, but mBackgroundDrawable is null, mBackgroundRef is null: " +
                                    (backgroundRef == null));
                            return;
                        }
                        if (!TextUtils.isEmpty(firstIconUrl)) {
                            firstIconRef = map.get(firstIconUrl);
                            firstIconDrawable = createDrawable(firstIconRef, TYPE_ICON_FIRST);
                        }
                        if (!TextUtils.isEmpty(secondIconUrl)) {
                            secondIconRef = map.get(secondIconUrl);
                            secondIconDrawable = createDrawable(secondIconRef, TYPE_ICON_SECOND);
                        }
                        List<Drawable> drawableList = new ArrayList<>();
                        for (Drawable drawable : Arrays.asList(backgroundDrawable, firstIconDrawable, secondIconDrawable)) {
                            if (drawable != null) {
                                drawableList.add(drawable);
                            }
                        }
                        Drawable[] drawables = drawableList.toArray(new Drawable[drawableList.size()]);
                        layerDrawable = new LayerDrawable(drawables);
                        // Insets shrink each icon layer to its own width within the background
                        // bounds: the first icon is held at the left edge, the second at the
                        // right. Example: a 120px background with a 40px icon gets a right inset
                        // of 80 for left alignment, or a left inset of 80 for right alignment.
                        if (firstIconDrawable != null && secondIconDrawable != null) {
                            layerDrawable.setLayerInset(LAYER_ICON_FIRST, 0, 0,
                                    backgroundDrawable.getBounds().width() - firstIconDrawable.getBounds().width(), 0);// 向左对齐
                            layerDrawable.setLayerInset(LAYER_ICON_SECOND,
                                    backgroundDrawable.getBounds().width() - secondIconDrawable.getBounds().width(), 0, 0, 0);// 向右对齐
                        } else {
                            if (firstIconDrawable != null) {
                                layerDrawable.setLayerInset(LAYER_ICON_FIRST, 0, 0,
                                        backgroundDrawable.getBounds().width() - firstIconDrawable.getBounds().width(), 0);// 向左对齐
                            } else if (secondIconDrawable != null) {
                                layerDrawable.setLayerInset(LAYER_ICON_FIRST,
                                        backgroundDrawable.getBounds().width() - secondIconDrawable.getBounds().width(), 0, 0, 0);// 向右对齐
                            }
                        }
                        layerDrawable.setBounds(backgroundDrawable.getBounds());
                        drawableHolder.setCurrent(layerDrawable);
                        // The same reference object returned again is not closed, since it is
                        // still in use.
                        closeIfReplaced(oldBackgroundRef, backgroundRef);
                        closeIfReplaced(oldFirstIconRef, firstIconRef);
                        closeIfReplaced(oldSecondIconRef, secondIconRef);

                        // New bounds can change the span width, so the view must measure again.
                        if (view != null) {
                            view.requestLayout();
                        }
                        // Animated icons redraw themselves through the span's callbacks; only when
                        // no icon animates is the host notified, once, with medalInfo.
                        if (firstIconDrawable instanceof AnimatedDrawable2
                                || secondIconDrawable instanceof AnimatedDrawable2) {
                            if (firstIconDrawable instanceof AnimatedDrawable2) {
                                firstIconDrawable.setCallback(GuardianMedalDraweeSpan.this);

                            }
                            if (secondIconDrawable instanceof AnimatedDrawable2) {
                                secondIconDrawable.setCallback(GuardianMedalDraweeSpan.this);
                            }
                        } else {
                            if (view instanceof f_2 && medalInfo != null) {
                                medalInfo.J |= 1;
                                medalInfo.v++;
                                ((f_2) view).a(medalInfo, true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        SinkLogger.error(TAG, "get all images failed," + backgroundUrl + throwable.getMessage() + "retryOnFail="+retryOnFail);
                        if (retryOnFail) {
                            resetUrls();
                            submitRequest();
                        }
                    }
                }));
    }

    /**
     * Closes the old reference only when a different one took its place; closeSafely accepts null.
     */
    private static void closeIfReplaced(@Nullable CloseableReference<CloseableImage> oldRef,
                                        @Nullable CloseableReference<CloseableImage> currentRef) {
        if (oldRef != currentRef) {
            CloseableReference.closeSafely(oldRef);
        }
    }

    private void resetUrls() {
        backgroundUrl = isSmall ? URL_SMALL_DEFAULT : URL_BIG_DEFAULT;
        firstIconUrl = "";
        secondIconUrl = "";
    }

    private @Nullable
    Drawable createDrawable(@Nullable CloseableReference<CloseableImage> imageRef, int type) {
        if (imageRef != null && imageRef.isValid()) {
            Drawable drawable = null;
            CloseableImage closeableImage = imageRef.get();
            if ((closeableImage instanceof CloseableStaticBitmap)) {
                CloseableStaticBitmap square = (CloseableStaticBitmap) closeableImage;
                Bitmap bitmap = square.getUnderlyingBitmap();
                return createDrawableFromBitmap(bitmap, type);
            } else if ((closeableImage instanceof CloseableAnimatedImage)) {
                if (useAnimatedDrawable) {
                    if (useDecoderFactory) {
                        // 使用自定义解码时，换成对应的DrawableFactory
                        if (drawableFactory == null || !(drawableFactory instanceof QGameDrawableFactory)) {
                            drawableFactory = JaltaLorImageDecoder.getDrawableFactory();
                        }
                    } else {
                        drawableFactory = ImagePipelineFactory.getInstance().getAnimatedDrawableFactory(AppHolder.application);
                    }
                    if (drawableFactory != null) {
                        drawable = (AnimatedDrawable2) drawableFactory.createDrawable(closeableImage);
                        if (drawable != null) {
                            // Scales to targetHeight keeping the aspect ratio; a 60x30 animation
                            // at targetHeight 36 gets bounds 72x36.
                            if (targetHeight > 0) {
                                int w = (int) (drawable.getIntrinsicWidth() * (targetHeight * 1.0f / drawable.getIntrinsicHeight()));
                                ((AnimatedDrawable2) drawable).setBounds(0, 0, w, targetHeight);
                            } else {
                                ((AnimatedDrawable2) drawable).setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            }
                            ((AnimatedDrawable2) drawable).start();
                            drawable.setCallback(this);
                        }
                    }
                    return drawable;
                } else {
                    // Still-frame path: the preview frame index is tried first, then the preview
                    // bitmap; if neither exists null is returned.
                    CloseableAnimatedImage animatedImage = (CloseableAnimatedImage) closeableImage;
                    AnimatedImageResult result = animatedImage.getImageResult();
                    int frameForPreview = result.getFrameForPreview();
                    CloseableReference<Bitmap> bitmapCloseableRef = null;
                    if (frameForPreview >= 0) {
                        bitmapCloseableRef = result.getDecodedFrame(frameForPreview);
                        SinkLogger.info(TAG, "FrameForPreview=" + frameForPreview);
                    }
                    if (bitmapCloseableRef == null) {
                        bitmapCloseableRef = result.getPreviewBitmap();
                    }
                    if (bitmapCloseableRef != null && bitmapCloseableRef.get() != null) {
                        return createDrawableFromBitmap(bitmapCloseableRef.get(), type);
                    } else {
                        SinkLogger.warn(TAG, "createDrawable bitmap is null");
                    }
                }
            }
        }
        return null;
    }

    private Drawable createDrawableFromBitmap(Bitmap bitmap, int type) {
        return type == TYPE_MEDAL ? createMedalDrawable(bitmap) : toBitmapDrawable(bitmap);
    }

    /**
     * Scales a bitmap by one factor on both axes, truncating the size: 96x36 at 0.5 gives 48x18.
     * With hideIcons the result is redrawn in grayscale through a zero-saturation color matrix
     * into a new ARGB_8888 bitmap, instead of a plain scaled copy.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, boolean hideIcons) {
        int targetWidth;
        int targetHeight;

        targetWidth = (int) (bitmap.getWidth() * scale);
        targetHeight = (int) (bitmap.getHeight() * scale);
        if (hideIcons) {
            Bitmap grayBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(grayBitmap);
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(colorMatrixColorFilter);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            canvas.drawBitmap(bitmap, matrix, paint);
            return grayBitmap;
        } else {
            return BitmapUtils.scaleBitmap(bitmap, targetWidth, targetHeight, false);
        }
    }

    /**
     * Builds an icon drawable scaled to targetHeight; the view's resources are used when
     * available, so the bitmap gets that view's density.
     */
    private BitmapDrawable toBitmapDrawable(Bitmap bitmap) {
        BitmapDrawable drawable = null;
        if (view != null) {
            Context context = view.getContext();
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } else {
            drawable = new BitmapDrawable(null, bitmap);
        }
        if (targetHeight > 0) {
            int w = (int) (drawable.getIntrinsicWidth() * (targetHeight * 1.0f / drawable.getIntrinsicHeight()));
            drawable.setBounds(0, 0, w, targetHeight);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * Builds the background medal. With a view, the scaled bitmap becomes a nine-patch stretched
     * only horizontally between offsetX and offsetY from the right edge, so the rounded ends keep
     * their shape while GuardianMedalDrawable widens it to getMedalWidth and draws the text.
     * Without a view a plain bitmap drawable is used.
     */
    private Drawable createMedalDrawable(Bitmap bitmap) {
        if (targetHeight > 0) {
            bitmap = scaleBitmap(bitmap, targetHeight * 1.0f / bitmap.getHeight(), hideIcons);
        }

        Drawable medalDrawable;
        if (view != null) {
            int offsetX = DensityUtil.dp2px(AppHolder.application, isSmall ? 21 : 33);
            int offsetY = DensityUtil.dp2px(AppHolder.application, isSmall ? 11 : 19);

            Drawable stretchDrawable = new NinePatchBuilder(AppHolder.application.getResources(), bitmap).addXStretchBounds(offsetX, bitmap.getWidth() - offsetY).toDrawable();
            if (targetHeight > 0) {
                int w = (int) (stretchDrawable.getIntrinsicWidth() * (targetHeight * 1.0f / stretchDrawable.getIntrinsicHeight()));
                stretchDrawable.setBounds(0, 0, w, targetHeight);
            } else {
                stretchDrawable.setBounds(0, 0, stretchDrawable.getIntrinsicWidth(), stretchDrawable.getIntrinsicHeight());
            }
            medalDrawable = new GuardianMedalDrawable(stretchDrawable, isSmall, text, getMedalWidth());
        } else {
            medalDrawable = new BitmapDrawable(null, bitmap);
        }
        // drawableHolder's bounds follow the medal so updateSpanSize measures the loaded medal
        // rather than the placeholder.
        if (drawableHolder != null) {
            drawableHolder.setBounds(medalDrawable.getBounds());
        }
        return medalDrawable;
    }

    /**
     * Detaches the callback, stops any running animation and drops cached frames so the drawable
     * stops scheduling work and frees memory.
     */
    private void releaseDrawable(@Nullable Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }

        if (drawable instanceof DrawableWithCaches) {
            ((DrawableWithCaches) drawable).dropCaches();
        }
    }

    @Override
    public void release() {
        medalInfo = null;
        attached = false;
        view = null;
        disposables.clear();
        releaseDrawable(backgroundDrawable);
        releaseDrawable(firstIconDrawable);
        releaseDrawable(secondIconDrawable);
        releaseDrawable(layerDrawable);
        backgroundDrawable = null;
        firstIconDrawable = null;
        secondIconDrawable = null;
        layerDrawable = null;
        CloseableReference.closeSafely(backgroundRef);
        backgroundRef = null;
        CloseableReference.closeSafely(firstIconRef);
        firstIconRef = null;
        CloseableReference.closeSafely(secondIconRef);
        secondIconRef = null;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        updateSpanSize();

        boolean hasSecondIcon = !TextUtils.isEmpty(secondIconUrl);
        int xoff = DensityUtil.dp2px(AppHolder.application, isSmall ? 7 : 0);
        xoff *= scale;

        if (fm != null) {
            int offset = getBaselineOffset(paint.getFontMetricsInt());
            int desc = offset + spanHeight;

            // Only extends the metrics: a smaller top or a larger bottom is taken, never the
            // reverse.
            if (offset < fm.ascent) {
                fm.ascent = offset;
            }

            if (offset < fm.top) {
                fm.top = offset;
            }

            if (desc > fm.descent) {
                fm.descent = desc;
            }

            if (desc > fm.bottom) {
                fm.bottom = desc;
            }
        }

        return hasSecondIcon ? spanWidth : spanWidth - xoff;
    }

    /**
     * Scales the holder bounds by scale, truncating: 120x36 at 0.66 gives 79x23. draw and
     * getBaselineOffset rely on spanHeight from the last call.
     */
    public void updateSpanSize() {
        if (drawableHolder != null) {
            bounds = drawableHolder.getBounds();
            spanWidth = (int) (bounds.width() * scale);
            spanHeight = (int) (bounds.height() * scale);
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        canvas.save();
        try {
            int offset = getBaselineOffset(paint.getFontMetricsInt());
            canvas.translate(x, y + offset);
            canvas.scale(scale, scale);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        } catch (Throwable e) {
            SinkLogger.error(TAG, e.toString());
        }
        canvas.restore();
    }

    /**
     * Returns the span's top relative to the baseline. Bottom alignment puts its bottom on the
     * descent; centre alignment centres it between ascent and descent and lifts it by
     * BASELINE_OFFSET; any other value puts its bottom on the baseline. Example for centre: ascent
     * -30, descent 10, height 20 gives -30 + (40 - 20) / 2 = -20, minus BASELINE_OFFSET.
     */
    private int getBaselineOffset(Paint.FontMetricsInt fm) {
        switch (alignment) {
            case 0:
                return fm.descent - spanHeight;
            case 2:
                int descent = fm.descent;
                int ascent = fm.ascent;
                return ascent + (descent - ascent - spanHeight) / 2 - BASELINE_OFFSET;
            default:
                return -spanHeight;
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawableHolder;
    }

    @SuppressLint("ViewPostRunnableDetector")
    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long l) {
        if (view != null) {
            view.postDelayed(runnable, l - SystemClock.uptimeMillis());
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        if (view != null) {
            view.removeCallbacks(runnable);
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        if (view != null) {
            view.invalidate();
        }
    }
}
