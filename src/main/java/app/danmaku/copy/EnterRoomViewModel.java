/*
 * Builds the observable state for a noble viewer's room-entry banner. The constructor sets the
 * message, arrow icon, title and text color from the noble level and layout mode, then starts an
 * image fetch with itself as the callback. A fetched image is scaled by the density ratio of a
 * bundled nine-patch resource and wrapped with that resource's chunk. Failures instead show the
 * bundled resource itself. The bundled bitmap, its chunk and the scale are decoded lazily and
 * shared by the getters. Static helpers read per-level data from the noble effect repository and
 * measure or trim banner text.
 */
package app.danmaku.copy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import app.danmaku.binding.layouts.AppHolder;
import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.model.VideoDanmaku;
import app.danmaku.medal.repository.NobleEffectRepositoryImpl;
import app.util.BitmapUtils;
import app.util.IoUtils;
import app.util.SinkLogger;
import app.util.thread.BackgroundExecutor;

import com.tencent.jaltalor.component.danmaku.business.entity.NobleBasicInfo;
import com.tencent.qgame.component.danmaku.business.entity.NobleEnterRoomInfoEntity;
import com.tencent.qgame.presentation.widget.fresco.binding.FrescoImageUtil;

import com.facebook.common.references.CloseableReference;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class EnterRoomViewModel implements FrescoImageUtil.ImageCallback{
  public static final int MODE_NORMAL = 0;
  public static final int MODE_WIDE = 1;
  public static final int MODE_COMPACT = 2;

  private static final String LOG_TAG = "VideoEnterRoomViewModel";
  /**
   * Downloaded images this wide or narrower, in pixels, are rejected in onResult and replaced by
   * the bundled background.
   */
  private static final int MIN_BG_WIDTH = 5;

  /**
   * Nine-patch chunk of the bundled background, null until loadSampleBackground decodes it
   * successfully.
   */
  private byte[] ninePatchChunk = null;
  private String bgUrl;

  /**
   * Ratio of target to source density for the bundled resource, 0 until the first decode.
   */
  private float scale = 0;

  public ObservableField<String> nobleTitle = new ObservableField<>();
  public ObservableField<CharSequence> subtitle = new ObservableField<>();
  public ObservableField<CharSequence> message = new ObservableField<>();
  public ObservableField<Drawable> background = new ObservableField<>();
  public ObservableField<Drawable> arrowIcon = new ObservableField<>();
  public ObservableField<Integer> textColor = new ObservableField<>();


  public EnterRoomViewModel(VideoDanmaku danmaku,CharSequence span,int mode){
    int level = danmaku.getNobleLevel();

    subtitle.set(span);
    // Display mode 0 uses a greeting chosen by the danmaku width and no arrow. Any other mode uses
    // the join text with an arrow that is black for MODE_NORMAL and white otherwise.
    if (AppHolder.getDanmakuBusiness().getDisplayMode() == 0) {
      if (danmaku.width == 36) {
        message.set(AppHolder.INSTANCE.getApplication().getString(DanmakuResources.StringRes.video_room_noble_gongxi));
      } else {
        message.set(AppHolder.INSTANCE.getApplication().getString(DanmakuResources.StringRes.video_room_noble_huanying));
      }
      arrowIcon.set(null);
    } else {
      message.set(AppHolder.INSTANCE.getApplication().getString(DanmakuResources.StringRes.video_room_noble_join));
      arrowIcon.set(AppHolder.INSTANCE.getApplication().getResources().getDrawable(mode == MODE_NORMAL ? DanmakuResources.DrawableIds.right_arrow_black : DanmakuResources.DrawableIds.right_arrow_white));
    }
    nobleTitle.set(getTitle(level));
    bgUrl = getBackgroundUrl(level, mode);
    // Only MODE_NORMAL takes the per-level color; the other modes draw white text.
    this.textColor.set(mode == MODE_NORMAL ? getTextColor(level) : Color.WHITE);
    // Starts the asynchronous fetch; the outcome arrives later through onResult or onFailure.
    loadBackgroundImage();
  }

  @SuppressLint("ResourceType")
  private void loadSampleBackground(){
    // Decodes only when nothing is cached or the cached bitmap was recycled, so repeated getter
    // calls reuse one bitmap.
    if (bgBitmap == null || bgBitmap.isRecycled()) {
      Resources resources = AppHolder.INSTANCE.getApplication().getResources();
      InputStream is = null;
      BufferedInputStream buffIs = null;
      BitmapFactory.Options options = new BitmapFactory.Options();
      try {
        // The TypedValue receives the resource's density, which decodeResourceStream uses to set
        // inDensity and scale the decoded bitmap to the screen.
        TypedValue value = new TypedValue();
        is = resources.openRawResource(DanmakuResources.DrawableIds.noble_enter_room_bg, value);
        buffIs = new BufferedInputStream(is);
        // RGB_565 uses half the memory of ARGB_8888 but has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        bgBitmap = BitmapFactory.decodeResourceStream(resources, value, buffIs, null, options);
      } catch (OutOfMemoryError | Resources.NotFoundException oomE) {
        SinkLogger.error(LOG_TAG,"get sample bg error:" + oomE.getMessage());
        oomE.printStackTrace();
      } finally {
        IoUtils.closeQuietly(is);
        IoUtils.closeQuietly(buffIs);
      }
      if (bgBitmap != null) {
        ninePatchChunk = bgBitmap.getNinePatchChunk();
      }
      // Example: a resource in a 320 dpi folder shown on a 480 dpi screen gives 480 / 320 = 1.5.
      scale = (1.0f * options.inTargetDensity) / (options.inDensity);
    }
  }

  /**
   * Fallback path that wraps the bundled bitmap with its own chunk and does nothing if the bundled
   * decode failed.
   */
  private void updateBackground() {
    Bitmap bm = getBackgroundBitmap();
    if (bm == null || bm.isRecycled()) {
      return;
    }
    NinePatchDrawable bgDrawable = new NinePatchDrawable(
            AppHolder.INSTANCE.getApplication().getResources(),
            bm, bm.getNinePatchChunk(),
        new Rect(), null);
    background.set(bgDrawable);
  }

  @Nullable
  public Bitmap getBackgroundBitmap() {
    loadSampleBackground();
    return bgBitmap;
  }

  public float getScale() {
    loadSampleBackground();
    return scale;
  }
  private Bitmap bgBitmap;

  /**
   * A null or empty URL goes straight to the bundled fallback without a fetch.
   */
  protected void loadBackgroundImage(){
    if (!TextUtils.isEmpty(bgUrl)) {
      FrescoImageUtil.loadImage(bgUrl, this);
    } else {
      showError("empty bg url");
    }
  }

  @Override
  public void onResult(CloseableReference<CloseableImage> image) {
    if (image == null) {
      showError("fetch iamge failed, unknown error, url=" + bgUrl);
      return;
    }
    if (!(image.get() instanceof CloseableBitmap)) {
      CloseableReference.closeSafely(image);
      showError("wrong image type, url=" + bgUrl);
      return;
    }
    Bitmap srcBitmap = ((CloseableBitmap) image.get()).getUnderlyingBitmap();
    if (srcBitmap == null || srcBitmap.getWidth() <= MIN_BG_WIDTH) {
      CloseableReference.closeSafely(image);
      showError("wrong image, url=" + bgUrl);
      return;
    }
    byte[] chunk = getNinePatchChunk();
    Matrix matrix = new Matrix();

    float scale = getScale();
    if (scale <= 0) {
      CloseableReference.closeSafely(image);
      showError("scale factor wrong, scale=" + scale);
      return;
    }
    if (null == chunk) {
      CloseableReference.closeSafely(image);
      showError("chunk array is null");
      return;
    }
    // Scales the download by the same density ratio the bundled resource received, so the chunk
    // taken from that scaled bitmap meets a bitmap scaled alike.
    matrix.setScale(scale, scale);

    try {
      Bitmap newBitmap = BitmapUtils.cropBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, false);
      if (newBitmap == null) {
        SinkLogger.error(LOG_TAG, "JaltaLorBitmapUtil#createBitmap return is null");
        return;
      }
      // The bundled chunk, not any chunk in the download, defines the stretch regions.
      NinePatchDrawable bgDrawable = new NinePatchDrawable(
              AppHolder.INSTANCE.getApplication().getResources(),
              newBitmap, chunk, new Rect(), null);
      background.set(bgDrawable);
    } catch (OutOfMemoryError oomError) {
      SinkLogger.error(LOG_TAG, "create bitmap oom");
      oomError.printStackTrace();
      showError("create bitmap oom");
    }
    CloseableReference.closeSafely(image);
  }

  /**
   * Returns the shorter screen side minus a mode-dependent width given in dp. Example: density 3
   * and a 1080x2340 screen give 1080 - 630 = 450 for MODE_WIDE and 1080 - 330 = 750 otherwise. An
   * unknown mode uses the normal width.
   */
  public static int getBannerWidth(int mode) {
    WindowManager wm = (WindowManager) AppHolder.INSTANCE.getApplication().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    float scale = displayMetrics.density;

    int normalWidth = (int) (110 * scale);
    int wideWidth = (int) (210 * scale);
    int compactWidth = (int) (110 * scale);

    // Using the shorter side gives the same result in portrait and landscape.
    int screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    int targetWidth = normalWidth;
    switch (mode) {
      case MODE_NORMAL:
        targetWidth = normalWidth;
        break;
      case MODE_WIDE:
        targetWidth = wideWidth;
        break;
      case MODE_COMPACT:
        targetWidth = compactWidth;
        break;
    }
    return screenWidth - targetWidth;
  }
  /**
   * Returns the level's display medal, or an empty string when the repository has no entry.
   */
  public static String getTitle(int level) {
    NobleBasicInfo info = NobleEffectRepositoryImpl.INSTANCE.getNobleBasicInfoEntity(level);
    if (info != null) {
      return info.getDisplayMedal();
    }

    return "";
  }

  /**
   * Returns black when the level has no entry, the color is empty or parsing throws. A color
   * without a leading hash gets one, so "FF8800" parses as "#FF8800".
   */
  public static int getTextColor(int level) {
    NobleEnterRoomInfoEntity info = NobleEffectRepositoryImpl.INSTANCE.getNobleEnterRoomInfoEntity(level);
    if (info == null) {
      return Color.BLACK;
    } else {
      String barrageColor = info.getBarrageColor();
      try {
        if (!TextUtils.isEmpty(barrageColor)) {
          if (barrageColor.startsWith("#")) {
            return Color.parseColor(barrageColor);
          } else {
            return Color.parseColor("#" + barrageColor);
          }
        } else {
          return Color.BLACK;
        }
      } catch (NumberFormatException e) {
        SinkLogger.error(LOG_TAG, "NumberFormatException - getTextColor: " + barrageColor);
        return Color.BLACK;
      } catch(Exception e) {
        SinkLogger.error(LOG_TAG, "Exception - getTextColor: " + barrageColor);
        return Color.BLACK;
      }
    }
  }

  public static String getSubtitle(int level) {
    NobleBasicInfo info = NobleEffectRepositoryImpl.INSTANCE.getNobleBasicInfoEntity(level);
    if (info != null) {
      return info.getName();
    }

    return "";
  }

  @Override
  public void onFailure(String url, Throwable cause) {
    updateBackground();
  }

  private void showError(String msg){
    SinkLogger.warn(LOG_TAG,msg);
    if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
      BackgroundExecutor.post(new Runnable() {
        @Override
        public void run() {
          updateBackground();
        }
      });
    } else {
      updateBackground();
    }
  }


  @Nullable
  public byte[] getNinePatchChunk() {
    loadSampleBackground();
    return ninePatchChunk;
  }

  /**
   * MODE_NORMAL maps to the classical background, while MODE_WIDE and MODE_COMPACT share the other
   * one. Unknown modes and missing entries give an empty URL, which leads to the bundled fallback.
   */
  public static String getBackgroundUrl(int level, int mode) {
    NobleEnterRoomInfoEntity info = NobleEffectRepositoryImpl.INSTANCE.getNobleEnterRoomInfoEntity(level);
    if (info != null) {
      switch (mode) {
        case MODE_NORMAL:
          return info.getBarrageBgClassical();
        case MODE_WIDE:
        case MODE_COMPACT:
          return info.getBarrageBg();
        default:
          return "";
      }
    }

    return "";
  }

  /**
   * A non-empty extra text is returned after a full-width comma. Otherwise the repository value is
   * returned unchanged, or an empty string when there is no entry.
   */
  public static String getDisplaySuffix(int level) {
    NobleEnterRoomInfoEntity info = NobleEffectRepositoryImpl.INSTANCE.getNobleEnterRoomInfoEntity(level);
    if (info != null) {
      String addText = info.getAddText();
      if (!TextUtils.isEmpty(addText)) {
        return "，" + addText;
      }
    }

    return info != null ? info.getAddText() : "";
  }

  /**
   * Returns the length of the longest prefix whose measured width is at most width, trying prefix
   * lengths 1 to length - 1. If all of them fit, the full length is returned without measuring the
   * whole text. Example: prefixes measuring 20, 40 and 60 against width 50 give 2.
   */
  private static int findFitLength(TextPaint paint, String text, int width) {
    for (int i = 1; i < text.length(); i++) {
      float validWidth = paint.measureText(text, 0, i);
      if (validWidth > width) {
        return i - 1;
      }
    }
    return text.length();
  }

  /**
   * Keeps the fitting prefix minus one character and appends two dots, so a fit of 2 on "abcdefg"
   * yields "a..". With no paint the limit is four characters, giving "abc..". Null or empty text
   * yields an empty string.
   */
  public static String ellipsize(String text, TextPaint paint, int width) {
    StringBuilder sb = new StringBuilder();
    if (!TextUtils.isEmpty(text)) {
      int validCount = Math.min(4, text.length()); // 可用字数
      if (paint != null) {
        validCount = findFitLength(paint, text, width);
      }
      if (validCount < text.length()) {
        if (validCount > 0) {
          sb.append(text.substring(0, validCount - 1));
          sb.append("..");
        } else {
          sb.append("..");
        }
      } else {
        sb.append(text.substring(0, validCount));
      }
    }
    return sb.toString();
  }
}
