/*
 * An image view built on a Fresco drawee that plugs into Weex. It forwards touches to a registered
 * gesture handler, reports natural image size for measurement, and holds a test id and its
 * component. Border width, color and radius are applied by reading the hierarchy's RoundingParams
 * (or a new one), forcing bitmap-only rounding, changing one value and writing it back. Scale type
 * calls are routed to the hierarchy, and background calls are kept in a field. The style, scale
 * and background setters do nothing while getHierarchy() returns null.
 */
package com.tencent.vas.weex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.view.IWXTest;
import com.taobao.weex.ui.view.gesture.WXGesture;
import com.taobao.weex.ui.view.gesture.WXGestureObservable;
import com.taobao.weex.utils.WXResourceUtils;
import com.tencent.vas.weex.component.FrescoImageComponent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

public class FrescoImageView extends SimpleDraweeView implements WXGestureObservable, WXImage.Measurable, IWXTest {


  /**
   * Set by registerGestureListener. While it is null, touches are handled only by the drawee view.
   */
  private WXGesture wxGesture;

  /**
   * Stored by setBorderRadius(float[]) and returned as it is. The per-name radius setter below
   * neither reads nor updates it.
   */
  protected float[] borderRadius;

  /**
   * Holds the last drawable accepted by setBackground or setBackgroundDrawable, which is what
   * getBackground returns.
   */
  private Drawable mBackgroundDrawable;

  /**
   * The natural size is pushed in through the setters and read for Weex measurement through
   * WXImage.Measurable. Both values stay 0 until they are set.
   */
  private int naturalHeight;

  private int naturalWidth;

  private String mTest = "";

  private FrescoImageComponent mComponent;

  public FrescoImageView(Context context) {
    super(context);
  }

  public FrescoImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FrescoImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  @Override
  public void registerGestureListener(WXGesture wxGesture) {
    this.wxGesture = wxGesture;

  }


  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent event) {
    // super runs first, and the gesture result is OR-ed in, so an event counts as consumed if
    // either the view or the gesture handler takes it.
    boolean result = super.onTouchEvent(event);

    if (null != wxGesture) {
      result |= wxGesture.onTouch(this, event);
    }

    return result;
  }

  @Override
  public int getNaturalWidth() {
    return naturalWidth;
  }

  @Override
  public int getNaturalHeight() {
    return naturalHeight;
  }


  public void setNaturalWidth(int naturalWidth) {
    this.naturalWidth = naturalWidth;
  }

  public void setNaturalHeight(int naturalHeight) {
    this.naturalHeight = naturalHeight;
  }



  public float[] getBorderRadius() {
    return borderRadius;
  }

  public void setBorderRadius(@NonNull float[] radius) {
    this.borderRadius = radius;
  }

  public void setComponent(FrescoImageComponent component) {
    mComponent = component;
  }

  public FrescoImageComponent getComponent(){
    return mComponent;
  }



  //need create RoundingParams if no exist
  public void setBorderWidth(String name,float width){
    // Names outside the switch are ignored. Each side-specific name sets the same single width,
    // because RoundingParams keeps one border width for all sides.
    if(getHierarchy() == null) return;

    RoundingParams params = getOrCreateRoundingParams();
    // Written as !(width >= 0), so NaN is rejected along with negative widths. A rejected width
    // leaves the hierarchy's params untouched.
    if(!(width >= 0)){
      return;
    }

    switch (name){
      case "borderWidth": {
        params.setBorderWidth(width);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderTopWidth":{
        params.setBorderWidth(width);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderRightWidth":{
        params.setBorderWidth(width);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderBottomWidth":{
        params.setBorderWidth(width);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderLeftWidth":{
        params.setBorderWidth(width);
        getHierarchy().setRoundingParams(params);
        break;
      }
    }

  }

  public void setBorderStyle(String name,String style){
    //doNothing
  }

  public void setBorderColor(String name,String color){
    if(getHierarchy() == null) return;

    // The params are fetched before the color is checked, but they are written back only when a
    // case below matches.
    RoundingParams params = getOrCreateRoundingParams();

    if(TextUtils.isEmpty(color)){
      return;
    }
    int borderColor = WXResourceUtils.getColor(color);
    // Integer.MIN_VALUE is treated as an unparsable color and leaves the border unchanged.
    if (borderColor == Integer.MIN_VALUE)
      return;

    // As with widths, every side name sets the one border color shared by all sides.
    switch (name){
      case "borderColor": {
        params.setBorderColor(borderColor);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderTopColor":{
        params.setBorderColor(borderColor);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderRightColor":{
        params.setBorderColor(borderColor);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderBottomColor":{
        params.setBorderColor(borderColor);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderLeftColor":{
        params.setBorderColor(borderColor);
        getHierarchy().setRoundingParams(params);
        break;
      }
    }
  }


  public void setBorderRadius(String name , float value){
    if(getHierarchy() == null) return;

    RoundingParams params = getOrCreateRoundingParams();

    if(!(value >= 0)){
      return;
    }

    // "borderRadius" sets all four corners at once. Each per-corner name edits only its own pair
    // in the eight-value radii array and keeps the others.
    switch (name){
      case "borderRadius":{
        params.setCornersRadius(value);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderTopLeftRadius":{
        // Radii hold an x and y value per corner in the order top-left, top-right, bottom-right,
        // bottom-left. For example, borderTopRightRadius 8 writes 8 to indices 2 and 3 and leaves
        // 0, 1 and 4 to 7 as they were.
        float[] radii = getOrCreateRoundedCornersRadii(params);
        // An array of any other length makes the call return without writing anything.
        if(radii.length != 8) return;
        radii[0] = radii[1] = value;
        params.setCornersRadii(radii);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderTopRightRadius":{
        float[] radii = getOrCreateRoundedCornersRadii(params);
        if(radii.length != 8) return;
        radii[2] = radii[3] = value;
        params.setCornersRadii(radii);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderBottomRightRadius":{
        float[] radii = getOrCreateRoundedCornersRadii(params);
        if(radii.length != 8) return;
        radii[4] = radii[5] = value;
        params.setCornersRadii(radii);
        getHierarchy().setRoundingParams(params);
        break;
      }
      case "borderBottomLeftRadius":{
        float[] radii = getOrCreateRoundedCornersRadii(params);
        if(radii.length != 8) return;
        radii[6] = radii[7] = value;
        params.setCornersRadii(radii);
        getHierarchy().setRoundingParams(params);
        break;
      }
    }
  }

  @NonNull
  private RoundingParams getOrCreateRoundingParams() {
    RoundingParams params = getHierarchy() != null ? getHierarchy().getRoundingParams() : null;
    if (params == null) {
      params = new RoundingParams();
    }
    // Bitmap-only rounding is set on every fetch, so any other rounding method is replaced the
    // next time a border style is applied.
    params.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);

    return params;
  }

  @NonNull
  private float[] getOrCreateRoundedCornersRadii(@NonNull RoundingParams params) {
    float[] radii = params.getCornersRadii();
    if (radii == null) {
      // A fresh array is all zeros, so on first use every corner except the one being set stays
      // square.
      radii = new float[8];
    }
    return radii;
  }


  @Override
  public String getTestId() {
    return mTest;
  }

  @Override
  public void setTestId(String testId) {
    this.mTest = testId;
  }

  /**
   * Any scale type without a match here, including MATRIX and null, falls back to FIT_XY.
   */
  public ScalingUtils.ScaleType normalST2FrescoST(ImageView.ScaleType nST){
    if(nST == ImageView.ScaleType.CENTER){
      return ScalingUtils.ScaleType.CENTER;
    }else if(nST == ImageView.ScaleType.CENTER_CROP){
      return ScalingUtils.ScaleType.CENTER_CROP;
    }else if(nST == ImageView.ScaleType.CENTER_INSIDE){
      return ScalingUtils.ScaleType.CENTER_INSIDE;
    }else if(nST == ImageView.ScaleType.FIT_CENTER){
      return ScalingUtils.ScaleType.FIT_CENTER;
    }else if(nST == ImageView.ScaleType.FIT_END){
      return ScalingUtils.ScaleType.FIT_END;
    }else if(nST == ImageView.ScaleType.FIT_START){
      return ScalingUtils.ScaleType.FIT_START;
    }else if(nST == ImageView.ScaleType.FIT_XY){
      return ScalingUtils.ScaleType.FIT_XY;
    }else{
      //default
      return ScalingUtils.ScaleType.FIT_XY;
    }
  }

  /**
   * Fresco scale types without an ImageView counterpart, and null, come back as FIT_XY.
   */
  public ImageView.ScaleType frescoST2NormalST(ScalingUtils.ScaleType fST){
    if(fST == ScalingUtils.ScaleType.CENTER){
      return ImageView.ScaleType.CENTER;
    }else if(fST == ScalingUtils.ScaleType.CENTER_CROP){
      return ImageView.ScaleType.CENTER_CROP;
    }else if(fST == ScalingUtils.ScaleType.CENTER_INSIDE){
      return ImageView.ScaleType.CENTER_INSIDE;
    }else if(fST == ScalingUtils.ScaleType.FIT_CENTER){
      return ImageView.ScaleType.FIT_CENTER;
    }else if(fST == ScalingUtils.ScaleType.FIT_END){
      return ImageView.ScaleType.FIT_END;
    }else if(fST == ScalingUtils.ScaleType.FIT_START){
      return ImageView.ScaleType.FIT_START;
    }else if(fST == ScalingUtils.ScaleType.FIT_XY){
      return ImageView.ScaleType.FIT_XY;
    }else{
      //default
      return ImageView.ScaleType.FIT_XY;
    }
  }


  @Override
  public void setBackground(Drawable background) {
    // Before a hierarchy exists the call is ignored and the stored drawable keeps its previous
    // value.
    if (getHierarchy() == null) return;

    mBackgroundDrawable = background;
    super.setBackground(mBackgroundDrawable);
  }

  @Override
  public void setBackgroundDrawable(Drawable background) {
    if (getHierarchy() == null) return;
    mBackgroundDrawable = background;
    super.setBackgroundDrawable(mBackgroundDrawable);
  }

  @Override
  public Drawable getBackground() {
    return mBackgroundDrawable;
  }

  @Override
  public ImageView.ScaleType getScaleType() {
    // The reported type comes from the hierarchy's actual-image scale type, converted back to the
    // ImageView enum.
    if(getHierarchy() != null){
      return frescoST2NormalST(getHierarchy().getActualImageScaleType());
    }else{
      return super.getScaleType();
    }
  }

  @Override
  public void setScaleType(ImageView.ScaleType scaleType) {
    // Without a hierarchy the requested scale type is dropped, not kept for later.
    if(getHierarchy() == null) return;
    getHierarchy().setActualImageScaleType(normalST2FrescoST(scaleType));
  }

  @Override
  public void setHierarchy(GenericDraweeHierarchy hierarchy) {

    super.setHierarchy(hierarchy);
  }

}
