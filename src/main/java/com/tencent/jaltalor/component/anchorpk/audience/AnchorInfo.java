/*
 * Mutable data holder for one anchor's side of a PK: id, face URL, nickname, total and buffer
 * scores, a result code and a level string, with a toString that prints every field.
 */
package com.tencent.jaltalor.component.anchorpk.audience;

public class AnchorInfo {

    /**
     * Values for pkResult, which is a plain int; it starts at 0, which matches none of these
     * codes.
     */
    public static final int RESULT_WIN = 1;

    public static final int RESULT_LOSE = 2;

    public static final int RESULT_DRAW = 3;

    public static final String GRADE_S = "S";

    public static final String GRADE_A = "A";

    public static final String GRADE_B = "B";

    public static final String GRADE_C = "C";

    public static final String GRADE_D = "D";

    public static final String GRADE_E = "E";

    public static final String GRADE_F = "F";

    public long anchorId;

    /**
     * faceUrl and nickName start empty rather than null, while pkLevel starts null and toString
     * prints it unquoted, so an unset level shows as null.
     */
    public String faceUrl = "";

    public String nickName = "";

    public int totalScore;

    public int totalBufferScore;

    public int pkResult;

    public String pkLevel;


    @Override
    public String toString() {
        return "AnchorInfo{" +
                "anchorId=" + anchorId +
                ", faceUrl='" + faceUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", totalScore=" + totalScore +
                ", totalBufferScore=" + totalBufferScore +
                ", pkResult=" + pkResult +
                ", pkLevel=" + pkLevel +
                '}';
    }
}
