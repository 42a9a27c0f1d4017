/*
 * Names the beauty and face-shaping adjustments that setBeautyStrength passes to native code along
 * with a float strength. The constants are passed as enum objects, and Unknow is first at ordinal
 * 0.
 */
package com.tencent.aekit;

public enum BeautyType {

    Unknow,

    SmoothBlur,
    Filter,
    Smooth,
    Wrinkle,
    EyeLighten,
    EyeBrowContrast,
    EyePouch,
    BlendFace,
    BlendLips,
    WhiteTeeth,
    LipsGloss,
    ImageContrast,
    SkinColor,
    BasicFace,
    ShortFace,
    EnlargeEye,
    ShapeFaceWidth,
    ShapeChin,
    ShapeForeHead,
    ShapeV,
    ShapeCheekBone,
    EyeSize,
    EyeHeight,
    EyeWidth,
    EyeDistance,
    EyeAngle,
    NoseSize,
    NoseWing,
    NoseBridge,
    NoseTip,
    NoseHeight,
    MouthSize,
    MouthWidth,
    MouthHeight,
    MouthPosition,
    MouthSmile,
    EyeBrowPitch,
    EyeBrowHeight,
    EyeBrowRotation,

}
