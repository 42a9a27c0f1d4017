/*
 * Holds a result code, optional text and a Detail record for a dual-SIM operation. The code is
 * -20001 until a constructor or setCode replaces it. describe() turns the current code into text
 * through ResultCodes.
 */
package dualsim.common;

public class DualSimResult {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_DUAL   = 1;


    private int code = -20001;
    private String text;
    /**
     * Constructors without a Detail parameter keep this fresh instance, so getDetail returns null
     * only when null was passed in explicitly.
     */
    private Detail detail = new Detail();

    public DualSimResult(int code) {
        this.code = code;
    }

    public DualSimResult(int code, Detail detail) {
        this.code = code;
        this.detail = detail;
    }

    public DualSimResult(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public DualSimResult(int code, String text, Detail detail) {
        this.code = code;
        this.text = text;
        this.detail = detail;
    }

    public String getText() {
        return text;
    }

    /**
     * @param code 结果码
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     *
     * @return 返回结果码
     */
    public int getCode() {
        return code;
    }

    /**
     * @return 返回结果码的描述
     */
    public String describe() {
        return ResultCodes.describe(code);
    }

    /**
     * Plain public fields with no checks. Every int starts at 0 and both strings start as null.
     */
    public static class Detail {
        public int simId;
        public int type;

        public String name;
        public String number;
        public int flags = 0;
    }
}
