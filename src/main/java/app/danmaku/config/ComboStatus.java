package app.danmaku.config;

/**
 * Values meant for DanmakuExt.comboStatus. Parsing of "cs" does not limit it to these values.
 */
public interface ComboStatus {
    int STATE_IDLE = 0;  // 非Combo状态
    int STATE_ACTIVE = 1; // Combo active状态中
}
