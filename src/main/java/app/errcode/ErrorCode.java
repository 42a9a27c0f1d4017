/*
 * Integer result and error codes kept as public constants, all zero or negative, with no lookup or
 * message mapping in this class.
 */
package app.errcode;

/**
 * 错误码常量
 */
public class ErrorCode {
	/**
	 * RESULT_0 is the only non-negative value here.
	 */
	public static final int RESULT_0 = 0;

	public static final int RESULT_NEG1 = -1;

	public static final int RESULT_NEG2 = -2;

	public static final int RESULT_NEG3 = -3;

	public static final int RESULT_NEG4 = -4;

	public static final int RESULT_NEG5 = -5;

	public static final int RESULT_NEG6 = -6;

	public static final int RESULT_NEG10 = -10;

	public static final int RESULT_NEG13 = -13;

	public static final int RESULT_NEG14 = -14;

	public static final int RESULT_NEG20 = -20;

	public static final int RESULT_NEG38 = -38;

	public static final int RESULT_NEG41 = -41;

	public static final int RESULT_NEG42 = -42;

	public static final int RESULT_NEG50 = -50;

	public static final int RESULT_NEG200 = -200;

	public static final int RESULT_NEG280 = -280;

	public static final int RESULT_NEG281 = -281;

	public static final int RESULT_NEG284 = -284;

	public static final int RESULT_NEG286 = -286;

	public static final int RESULT_NEG287 = -287;

	public static final int RESULT_NEG288 = -288;

	public static final int RESULT_NEG289 = -289;

	public static final int RESULT_NEG290 = -290;

	public static final int RESULT_NEG291 = -291;

	public static final int RESULT_NEG292 = -292;

	public static final int ERR_NEG300_A = -300;

	/**
	 * ERR_NEG300_A and ERR_NEG300_B share -300, so a compared value cannot tell them apart and a
	 * switch cannot list both as case labels.
	 */
	public static final int ERR_NEG300_B = -300;

	public static final int ERR_NEG303 = -303;

	public static final int ERR_NEG306 = -306;

	public static final int ERR_NEG320 = -320;

	public static final int ERR_NEG321 = -321;

	public static final int ERR_NEG1001 = -1001;
}
