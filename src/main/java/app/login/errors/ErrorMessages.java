/*
 * Maps numeric login, registration and other error codes to user-facing Chinese messages. Static
 * initializers fill two int-keyed tables, one for login and general codes and one for registration
 * codes, plus two sets: one marks network errors, the other marks codes for which a caller's
 * message wins. Every public message method ends in lookupMessage. That method folds the 4001–4040
 * and 2400–2498 ranges into one key each, then tries the exact code, then falls back to a generic
 * "operation failed" text. getReLoginMessage can first read replacement texts from the app's
 * settings, and it swaps the generic fallback for a login-failed text.
 */
package app.login.errors;

import android.util.SparseArray;

import app.core.wns.config.AppConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * All members are static, and the class is final, so it cannot be subclassed. The static blocks
 * run in source order on first use of the class, so reLoginCodes is filled before the message
 * tables and the network set.
 */
public final class ErrorMessages {

    public static final boolean DEBUG_MODE = false;

    // ==================== 登录 ErrorCode ====================
    public static final int SUCCESS = 0;
    /**
     * Each constant is simply the number in its name. Only the ones used as switch cases or range
     * bounds are read by the methods. The tables below mostly use the raw numbers, so renaming a
     * constant does not change a lookup.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_18 = 18;
    public static final int CODE_32 = 32;
    public static final int CODE_33 = 33;
    public static final int CODE_40 = 40;

    public static final int CODE_41 = 41;
    public static final int CODE_42 = 42;
    public static final int CODE_43 = 43;
    public static final int CODE_44 = 44;
    public static final int CODE_48 = 48;
    public static final int CODE_64 = 64;
    public static final int CODE_113 = 113;
    public static final int CODE_128 = 128;
    public static final int CODE_129 = 129;
    public static final int CODE_130 = 130;
    public static final int CODE_131 = 131;
    public static final int CODE_132 = 132;
    public static final int CODE_133 = 133;
    public static final int CODE_134 = 134;
    public static final int CODE_154 = 154;
    public static final int CODE_160 = 160;
    public static final int CODE_161 = 161;
    public static final int CODE_162 = 162;
    public static final int CODE_163 = 163;

    // ==================== 注册 ErrorCode ====================
    public static final int REGISTER_CODE_112 = 112;
    /**
     * The registration values 113 and 128–134 equal login constants of the same numbers. Because
     * of this, registration texts live in registerMessages: a shared table would let one overwrite
     * the other on put.
     */
    public static final int REGISTER_CODE_111 = 111;
    public static final int REGISTER_CODE_113 = 113;
    public static final int REGISTER_CODE_114 = 114;
    public static final int REGISTER_CODE_115 = 115;
    public static final int REGISTER_CODE_116 = 116;
    public static final int REGISTER_CODE_117 = 117;
    public static final int REGISTER_CODE_118 = 118;
    public static final int REGISTER_CODE_119 = 119;
    public static final int REGISTER_CODE_120 = 120;
    public static final int REGISTER_CODE_121 = 121;
    public static final int REGISTER_CODE_122 = 122;
    public static final int REGISTER_CODE_123 = 123;
    public static final int REGISTER_CODE_124 = 124;
    public static final int REGISTER_CODE_125 = 125;
    public static final int REGISTER_CODE_126 = 126;
    public static final int REGISTER_CODE_127 = 127;
    public static final int REGISTER_CODE_128 = 128;
    public static final int REGISTER_CODE_129 = 129;
    public static final int REGISTER_CODE_130 = 130;
    public static final int REGISTER_CODE_131 = 131;
    public static final int REGISTER_CODE_132 = 132;
    public static final int REGISTER_CODE_133 = 133;
    public static final int REGISTER_CODE_134 = 134;
    public static final int REGISTER_CODE_135 = 135;
    public static final int REGISTER_CODE_136 = 136;
    public static final int REGISTER_CODE_137 = 137;
    public static final int REGISTER_CODE_138 = 138;
    public static final int REGISTER_CODE_139 = 139;
    public static final int REGISTER_CODE_140 = 140;
    public static final int REGISTER_CODE_200 = 200;

    // ==================== 其他 ErrorCode ====================
    public static final int CODE_256 = 256;
    /**
     * In this group, only the codes 256, 263, 264 and 272 get entries in the login table. Any
     * other code here resolves to MSG_OPERATION_FAILED through lookupMessage.
     */
    public static final int CODE_257 = 257;
    public static final int CODE_258 = 258;
    public static final int CODE_259 = 259;
    public static final int CODE_260 = 260;
    public static final int CODE_261 = 261;
    public static final int CODE_262 = 262;
    public static final int CODE_263 = 263;
    public static final int CODE_264 = 264;
    public static final int CODE_265 = 265;
    public static final int CODE_266 = 266;
    public static final int CODE_267 = 267;
    public static final int CODE_268 = 268;
    public static final int CODE_269 = 269;
    public static final int CODE_270 = 270;
    public static final int CODE_271 = 271;
    public static final int CODE_272 = 272;
    public static final int CODE_278 = 278;

    public static final int CODE_356 = 356;

    public static final int CODE_510 = 510;
    public static final int CODE_511 = 511;
    public static final int CODE_512 = 512;
    /**
     * CODE_512_ALIAS has the same value as CODE_512, so both names reach the same table entry and
     * the same behaviour.
     */
    public static final int CODE_512_ALIAS = 512;
    public static final int CODE_513 = 513;
    public static final int CODE_514 = 514;
    public static final int CODE_515 = 515;
    public static final int CODE_516 = 516;
    public static final int CODE_517 = 517;
    public static final int CODE_518 = 518;
    public static final int CODE_519 = 519;
    @Deprecated
    public static final int CODE_520 = 520;
    public static final int CODE_521 = 521;
    public static final int CODE_522 = 522;
    @Deprecated
    public static final int CODE_523 = 523;
    @Deprecated
    public static final int CODE_524 = 524;
    public static final int CODE_525 = 525;
    public static final int CODE_526 = 526;
    public static final int CODE_527 = 527;
    public static final int CODE_528 = 528;
    @Deprecated
    public static final int CODE_529 = 529;
    public static final int CODE_530 = 530;
    public static final int CODE_531 = 531;
    public static final int CODE_532 = 532;
    public static final int CODE_533 = 533;
    @Deprecated
    public static final int CODE_534 = 534;
    public static final int CODE_535 = 535;
    @Deprecated
    public static final int CODE_536 = 536;
    @Deprecated
    public static final int CODE_537 = 537;
    @Deprecated
    public static final int CODE_538 = 538;
    public static final int CODE_539 = 539;
    @Deprecated
    public static final int CODE_540 = 540;
    public static final int CODE_541 = 541;
    public static final int CODE_542 = 542;
    public static final int CODE_543 = 543;
    public static final int CODE_544 = 544;
    public static final int CODE_545 = 545;
    public static final int CODE_546 = 546;
    public static final int CODE_572 = 572;
    public static final int CODE_573 = 573;
    public static final int CODE_574 = 574;
    public static final int CODE_575 = 575;
    public static final int CODE_547 = 547;
    public static final int CODE_548 = 548;
    public static final int CODE_549 = 549;
    public static final int CODE_550 = 550;
    public static final int CODE_551 = 551;
    public static final int CODE_552 = 552;
    public static final int CODE_553 = 553;
    public static final int CODE_554 = 554;
    public static final int CODE_555 = 555;
    public static final int CODE_556 = 556;
    public static final int CODE_557 = 557;
    public static final int CODE_558 = 558;
    public static final int CODE_559 = 559;
    public static final int CODE_560 = 560;
    public static final int CODE_561 = 561;
    public static final int CODE_564 = 564;
    public static final int CODE_565 = 565;
    public static final int CODE_566 = 566;
    public static final int CODE_567 = 567;
    public static final int CODE_568 = 568;
    public static final int CODE_569 = 569;
    public static final int CODE_570 = 570;
    public static final int CODE_562 = 562;
    public static final int CODE_563 = 563;
    public static final int CODE_580 = 580;
    public static final int CODE_581 = 581;
    public static final int CODE_582 = 582;
    public static final int CODE_583 = 583;
    public static final int CODE_584 = 584;
    public static final int CODE_585 = 585;
    public static final int CODE_571 = 571;
    public static final int CODE_600 = 600;
    public static final int CODE_601 = 601;
    public static final int CODE_602 = 602;
    public static final int CODE_603 = 603;
    public static final int CODE_604 = 604;
    public static final int CODE_605 = 605;
    public static final int CODE_606 = 606;
    public static final int CODE_607 = 607;
    public static final int CODE_608 = 608;
    public static final int CODE_609 = 609;
    public static final int CODE_610 = 610;
    public static final int CODE_611 = 611;
    public static final int CODE_612 = 612;
    public static final int CODE_613 = 613;
    public static final int CODE_614 = 614;
    public static final int CODE_615 = 615;
    public static final int CODE_620 = 620;
    public static final int CODE_621 = 621;
    public static final int CODE_622 = 622;
    @Deprecated
    public static final int CODE_900 = 900;
    public static final int CODE_998 = 998;
    public static final int CODE_999 = 999;

    /**
     * CODE_0 equals SUCCESS. Either name reaches the "成功" entry put under key 0.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1052 = 1052;
    public static final int CODE_1053 = 1053;
    public static final int CODE_1065 = 1065;
    public static final int CODE_1061 = 1061;
    public static final int CODE_1062 = 1062;
    public static final int CODE_1901 = 1901;
    public static final int CODE_1902 = 1902;
    public static final int CODE_1903 = 1903;
    public static final int CODE_1904 = 1904;
    public static final int CODE_1905 = 1905;
    public static final int CODE_1906 = 1906;
    public static final int CODE_1907 = 1907;
    public static final int CODE_1908 = 1908;
    public static final int CODE_1909 = 1909;
    public static final int CODE_1910 = 1910;
    public static final int CODE_1912 = 1912;
    public static final int CODE_1915 = 1915;
    public static final int CODE_2103 = 2103;
    public static final int CODE_1918 = 1918;
    public static final int CODE_1919 = 1919;
    public static final int CODE_1920 = 1920;
    public static final int CODE_1921 = 1921;
    public static final int CODE_1922 = 1922;
    public static final int CODE_1923 = 1923;
    public static final int CODE_1924 = 1924;
    public static final int CODE_1925 = 1925;
    public static final int CODE_1926 = 1926;
    public static final int CODE_1927 = 1927;
    public static final int CODE_1928 = 1928;
    public static final int CODE_1941 = 1941;
    public static final int CODE_1950 = 1950;
    public static final int CODE_1951 = 1951;
    public static final int CODE_1952 = 1952;
    public static final int CODE_1953 = 1953;
    public static final int CODE_1954 = 1954;
    /**
     * CODE_2400 and CODE_2499 are the bounds of the first range check in lookupMessage. The upper
     * bound is exclusive there, so 2499 itself is looked up exactly.
     */
    public static final int CODE_2400 = 2400;
    public static final int CODE_2499 = 2499;
    public static final int CODE_3013 = 3013;
    public static final int CODE_3020 = 3020;
    /**
     * The 4001–4040 constants bound four ranges in lookupMessage. The first of each group (4001,
     * 4011, 4021, 4031) is the only key stored in the table, and every code in its range shares
     * that text.
     */
    public static final int CODE_4001 = 4001;
    public static final int CODE_4010 = 4010;
    public static final int CODE_4011 = 4011;
    public static final int CODE_4020 = 4020;
    public static final int CODE_4021 = 4021;
    public static final int CODE_4030 = 4030;
    public static final int CODE_4031 = 4031;
    public static final int CODE_4040 = 4040;

    // ==================== 通用默认消息 ====================
    public static final String MSG_OPERATION_FAILED = "操作失败，请稍后重试";
    /**
     * MSG_OPERATION_FAILED is the final fallback in lookupMessage. getReLoginMessage compares
     * against it by value and replaces it with MSG_LOGIN_FAILED.
     */
    public static final String MSG_REGISTER_FAILED = "注册失败，请稍后重试";
    public static final String MSG_NETWORK_BUSY = "网络繁忙，请稍后重试";
    public static final String MSG_NETWORK_TIMEOUT = "网络超时，请稍后重试";
    public static final String MSG_LOGIN_FAILED = "登录失败，请稍后重试";

    // ==================== 使用静态集合 ====================
    /** 优先使用调用方提供消息的错误码集合 */
    static final Set<Integer> reLoginCodes = new HashSet<>();
    static {
        // Used only by messageOrDefault, where any of these six codes returns the caller's
        // non-null message instead of a table text. getReLoginMessage has its own switch, which
        // lists 1941 and 1950–1953 but not 1954.
        reLoginCodes.add(1941);
        reLoginCodes.add(1950);
        reLoginCodes.add(1951);
        reLoginCodes.add(1952);
        reLoginCodes.add(1953);
        reLoginCodes.add(1954);
    }

    // ==================== 使用静态检查表 ====================
    private static SparseArray<String> messages = new SparseArray<>();
    /**
     * A SparseArray maps int keys to values without boxing the key. get on an absent key returns
     * null, and the lookup methods rely on that null to move to their next fallback.
     */
    private static SparseArray<String> registerMessages = new SparseArray<>();
    /**
     * Membership alone decides isNetworkError. Code 600 is in this set but has no text in
     * messages, so its message resolves to MSG_OPERATION_FAILED.
     */
    private static final Set<Integer> networkErrorCodes = new HashSet<>();

    static {
        // 初始化网络错误码集合
        networkErrorCodes.add(600);
        // The set holds 600, 513, 516 and 532. Several other codes in the login table show
        // network-style texts, such as 519 or 514, but they are not members and isNetworkError
        // returns false for them.
        networkErrorCodes.add(513);
        networkErrorCodes.add(516);
        networkErrorCodes.add(532);

        // 初始化登录错误消息表
        messages.put(0, "成功");
        // Login and general texts. Many codes share one string, so the text alone cannot tell
        // callers which code occurred. The put order does not matter because each key is stored
        // once.
        messages.put(513, "当前网络不可用，请检查网络设置");
        messages.put(514, "网络超时，请稍后重试");
        messages.put(515, "网络超时，请稍后重试");
        messages.put(516, "当前网络不可用，请检查网络设置");
        messages.put(517, "网络繁忙，请稍后重试");
        messages.put(518, "网络繁忙，请稍后重试");
        messages.put(519, "当前网络不可用，请检查网络设置");
        messages.put(521, "网络繁忙，请稍后重试");
        messages.put(522, "网络繁忙，请稍后重试");
        messages.put(526, "网络繁忙，请稍后重试");
        messages.put(527, "网络繁忙，请稍后重试");
        messages.put(528, "操作超时，请稍后重试");
        messages.put(532, "网络连接不可用，请重新连接");
        messages.put(621, "网络繁忙，请稍后重试");
        messages.put(1, "密码错误");
        messages.put(2, "请输入验证码");
        messages.put(3, "长时间未操作，请重新登录");
        messages.put(4, "请输入正确验证码");
        messages.put(5, "请输入正确用户名/密码");
        messages.put(6, "请输入正确用户名/密码");
        messages.put(7, "账号异常，请登录QQ安全中心查看详情");
        messages.put(8, "无法识别的第三方");
        messages.put(9, "网络繁忙，请稍后重试");
        messages.put(10, "网络繁忙，请稍后重试");
        messages.put(11, "网络繁忙，请稍后重试");
        messages.put(12, "请输入正确用户名/密码");
        messages.put(14, "网络繁忙，请稍后重试");
        messages.put(15, "密码已过期，请重新登录");
        // CODE_16 and the literal 16 give the same key, so mixing constants and literals here
        // changes nothing.
        messages.put(CODE_16, "长时间未操作，请重新登录");
        messages.put(18, "请输入正确用户名/密码");
        messages.put(CODE_32, "您的帐号长期未登录已经冻结，建议您到http://zc.qq.com 申请一个新号码使用。");
        messages.put(33, "您的帐号由于存在安全风险，已启用临时登录限制，解除限制后即可正常登录。解除地址：\nhttp://aq.qq.com/xz");
        messages.put(40, "您的帐号暂被冻结，请点击http://aq.qq.com/007查看详情");
        messages.put(41, "您的QQ号码服务已到期，\n请尽快点击http://haoma.qq.com/expire/续费。\n固定电话拨打16885886可快捷续费");
        messages.put(42, "您的帐号已锁定，解锁请查看http://aq.qq.com/mp?id=1&source_id=2040");
        messages.put(43, "请输入正确用户名/密码");
        messages.put(44, "请输入正确用户名/密码");
        messages.put(48, "账号异常，请登录QQ安全中心查看详情");
        messages.put(113, "账号异常，请登录QQ安全中心查看详情");
        messages.put(128, "账号异常，请登录QQ安全中心查看详情");
        messages.put(129, "网络繁忙，请稍后重试");
        messages.put(154, "网络繁忙，请稍后重试");
        messages.put(130, "请输入正确用户名/密码");
        messages.put(131, "请输入正确用户名/密码");
        messages.put(132, "网络繁忙，请稍后重试");
        messages.put(133, "网络繁忙，请稍后重试");
        messages.put(134, "网络繁忙，请稍后重试");
        messages.put(160, "请输入短信验证码");
        messages.put(161, "请输入短信验证码");
        messages.put(162, "请输入短信验证码");
        messages.put(163, "请输入短信验证码");

        // 初始化注册错误消息表
        registerMessages.put(-1000, "网络超时，请稍后重试");
        // -1000 exists only in this table, so getRegisterMessage(-1000) gives the timeout text.
        // Any other method gets MSG_OPERATION_FAILED for -1000, because lookupMessage never sees
        // this table.
        registerMessages.put(112, "注册失败，请稍后重试");
        registerMessages.put(111, "手机号码错误");
        registerMessages.put(113, "注册失败，请稍后重试");
        registerMessages.put(114, "下发短信验证码失败");
        registerMessages.put(115, "达到最大频率限制");
        registerMessages.put(116, "注册失败，请稍后重试");
        registerMessages.put(117, "注册失败，请稍后重试");
        registerMessages.put(118, "短信验证失败");
        registerMessages.put(119, "注册失败，请稍后重试");
        registerMessages.put(120, "该手机号近期注册多次，请更换手机号或过段时间再来");
        registerMessages.put(121, "注册失败，请稍后重试");
        registerMessages.put(122, "注册失败，请稍后重试");
        registerMessages.put(123, "网络繁忙，请稍后重试");
        registerMessages.put(124, "网络繁忙，请稍后重试");
        registerMessages.put(125, "网络繁忙，请稍后重试");
        registerMessages.put(126, "密码安全系数较低，可尝试用字母、数字、符号的组合");
        registerMessages.put(127, "错误的国家地区");
        registerMessages.put(128, "该语言暂不支持");
        registerMessages.put(130, "达到短信发送最大次数限制");
        registerMessages.put(131, "达到短信验证码最大次数限制");
        registerMessages.put(132, "达到失败重试最大次数");
        registerMessages.put(133, "绑定失败");
        registerMessages.put(134, "解绑失败");
        registerMessages.put(135, "注册失败：已经注册过帐号");
        registerMessages.put(136, "注册失败，请稍后重试");
        registerMessages.put(137, "该邮箱安全系数较低，请更换");
        registerMessages.put(138, "发送激活邮件失败");
        registerMessages.put(139, "绑定邮箱失败");
        registerMessages.put(140, "该邮箱安全系数较低，请更换");
        registerMessages.put(200, "注册失败，请稍后重试");

        // These further login-table entries come after the registration table in source order.
        // Since the two tables are separate, the position of these lines has no effect on lookups.
        messages.put(256, "网络繁忙，请稍后重试");
        messages.put(263, "网络繁忙，请稍后重试");
        messages.put(264, "请输入正确用户名/密码");
        messages.put(272, "密码票据丢失或格式错误");
        messages.put(1907, "密码已修改，请重新输入密码");

        // Each of these four keys stands for a whole range in lookupMessage. For example, 4015 is
        // in 4011–4020, so it returns the text stored under CODE_4011.
        messages.put(4001, "该号码异常，存在安全风险，请定期修改密码");
        messages.put(CODE_4011, "该网络异常，请一段时间后再试");
        messages.put(4021, "该版本异常，请更新到最新版本");
        messages.put(CODE_4031, "该操作已过期");

        messages.put(583, "");
        // 585 is also a case in getReLoginMessage. This stored text is used only when that case
        // does not supply one, and it is returned as-is by the other lookups.
        messages.put(585, "登录态异常，请重新登录");
        messages.put(601, "解包失败");
    }

    // ==================== 方法 ====================

    public static String getReLoginMessage(int code) {
        // Picks a message for a login failure in three steps. Some codes first try a text from the
        // app settings. Any code left without a text goes through getDefaultMessage. Finally, the
        // generic operation-failed text becomes the login-failed text. Example: code 9999 has no
        // case and no table entry, so the lookup yields MSG_OPERATION_FAILED and the method
        // returns MSG_LOGIN_FAILED.
        String msg;
        switch (code) {
            case CODE_1941:
            case CODE_1950:
            case CODE_1951:
            case CODE_1952:
            case CODE_1953:
                // The key "ReLoginMsg" is shared with the CODE_585 case. Both paths pass
                // MSG_LOGIN_FAILED as the settings default.
                msg = getOrDefault("ReLoginMsg", MSG_LOGIN_FAILED);
                break;
            case CODE_585:
                msg = getOrDefault("ReLoginMsg", MSG_LOGIN_FAILED);
                break;
            // CODE_584 reads a different settings key. The login table has no entry for 584, so
            // the settings value or MSG_LOGIN_FAILED is the only text this code gets here.
            case CODE_584:
                msg = getOrDefault("ExpireTimeMsg", MSG_LOGIN_FAILED);
                break;
            // Codes without a case, including 1954, get null here, so the check below sends them
            // to the table lookup.
            default:
                msg = null;
                break;
        }
        // A null from the settings read also lands here. This keeps msg non-null before equals is
        // called on it below.
        if (msg == null) {
            msg = getDefaultMessage(code);
        }
        // 通用的操作失败提示换成登录失败提示
        return !msg.equals(MSG_OPERATION_FAILED) ? msg : MSG_LOGIN_FAILED;
    }

    /**
     * Delegates to registerMessage, which tries the registration table before the login table.
     */
    public static String getRegisterMessage(int code) {
        return registerMessage(code);
    }

    /**
     * Delegates to lookupMessage, so the result follows the range buckets, then the exact code,
     * then MSG_OPERATION_FAILED.
     */
    public static String getDefaultMessage(int code) {
        return lookupMessage(code);
    }

    public static String messageOrDefault(int code, String defaultMsg) {
        // 这些码直接使用调用方提供的消息
        if (defaultMsg != null && reLoginCodes.contains(code)) {
            // A null defaultMsg skips this branch, even for a reLoginCodes member. Example: (1950,
            // null) has no table entry for 1950, so it gives MSG_OPERATION_FAILED.
            return defaultMsg;
        }
        return lookupMessage(code);
    }

    /**
     * Depends only on the four-member set. It is independent of any message table.
     */
    public static boolean isNetworkError(int code) {
        return networkErrorCodes.contains(code);
    }

    /**
     * Reads a value by key from the AppConfig singleton's settings and casts it to String. If the
     * stored value has another type, the cast throws ClassCastException.
     */
    private static String getOrDefault(String key, String defaultMsg) {
        return (String) AppConfig.getInstance().getSettings().get(key, defaultMsg);
    }

    /**
     * Range buckets are tried first and the exact code second. Because of this, a code inside a
     * bucket returns its bucket text whenever that text exists. Example: 4010 passes the first
     * check, which includes 4010, and returns the text under 4001.
     */
    private static String lookupMessage(int code) {
        String msg = null;
        // There is no entry under CODE_2400, so this bucket yields null. Codes 2400–2498 then fall
        // through to the exact lookup and then to the generic text.
        if (code >= CODE_2400 && code < CODE_2499) {
            msg = messages.get(CODE_2400);
        } else if (code >= CODE_4001 && code <= 4010) {
            msg = messages.get(CODE_4001);
        } else if (code >= CODE_4011 && code <= CODE_4020) {
            msg = messages.get(CODE_4011);
        } else if (code >= CODE_4021 && code <= CODE_4030) {
            msg = messages.get(CODE_4021);
        } else if (code >= CODE_4031 && code <= CODE_4040) {
            msg = messages.get(CODE_4031);
        }
        // Only runs when no bucket matched or the bucket key had no text. Example: 1907 is outside
        // every range and returns its own entry.
        if (msg == null) {
            msg = messages.get(code);
        }
        // This fallback guarantees a non-null result. Every other message method relies on that
        // guarantee.
        if (msg == null) {
            msg = MSG_OPERATION_FAILED;
        }
        return msg;
    }

    private static String registerMessage(int code) {
        // The registration table wins on shared codes. Example: 128 gives the registration text,
        // while 129 is absent there and falls through to the login table's text.
        String msg = (registerMessages != null) ? registerMessages.get(code) : null;
        if (msg == null) {
            msg = lookupMessage(code);
        }
        return msg;
    }
}
