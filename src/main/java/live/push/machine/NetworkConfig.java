package live.push.machine;

/**
 * The ints default to 0 and report to null until set. LiveManager checks getReport() for null
 * before reading it.
 */
public class NetworkConfig {

    /**
     * Whether the live may be published as a video when it ends (the ending screen then offers
     * it). No reply of this version sets it, so it stays off.
     */
    public boolean publishVideoEnabled;

    private int height;

    private int width;
    private PushConfig report;
    /**
     * Defaults to 60000 ms, one minute.
     */
    private int timeoutMillis = 60000;
    private String gameAppId;

    public String getGameAppId() {
        return this.gameAppId;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public PushConfig getReport() {
        return this.report;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setReport(PushConfig pushConfig) {
        this.report = pushConfig;
    }

    /**
     * The push config is the report, the profile and the start params under other names.
     */
    public void setPushConfig(PushConfig pushConfig) {
        this.report = pushConfig;
    }

    public PushConfig getPushConfig() {
        return this.report;
    }

    public PushConfig getProfile() {
        return this.report;
    }

    public PushConfig getStartParams() {
        return this.report;
    }

    /**
     * The start request sends these as the video width, height and game id
     * (LiveManager.startStreamWithInfo).
     */
    public void setVideoWidth(int width) {
        this.width = width;
    }

    public void setVideoHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setGameAppId(String gameAppId) {
        this.gameAppId = gameAppId;
    }
}
