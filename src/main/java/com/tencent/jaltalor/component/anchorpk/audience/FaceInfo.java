/*
 * Holds one stage's face and tips choice. Equality covers stage and the four resource ids but not
 * faceName or tipsText, so two entries that differ only in text count as equal.
 */
package com.tencent.jaltalor.component.anchorpk.audience;

/**
 * PK 中按双方比分选出的一档表情：领先方表情 A 与提示 A，落后方表情 B 与提示 B（0 为无）
 */
public class FaceInfo {

    public int stage;

    public int faceResA;

    public int faceResB;

    public int tipsResA;

    public int tipsResB;

    public String faceName = "";

    public String tipsText = "";

    /**
     * 同一档表情不重复播放
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceInfo)) {
            return false;
        }
        FaceInfo other = (FaceInfo) o;
        return stage == other.stage && faceResA == other.faceResA && faceResB == other.faceResB
                && tipsResA == other.tipsResA && tipsResB == other.tipsResB;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects hash alike; int overflow simply
        // wraps.
        return (((stage * 31 + faceResA) * 31 + faceResB) * 31 + tipsResA) * 31 + tipsResB;
    }

    @Override
    public String toString() {
        return "FaceInfo{stage=" + stage + ", faceName=" + faceName + ", tipsText=" + tipsText + '}';
    }
}
