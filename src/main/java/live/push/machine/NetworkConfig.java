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

    private int retryCount;

    private int sampleRate;
    private PushConfig report;
    /**
     * Defaults to 60000 ms, one minute.
     */
    private int timeoutMillis = 60000;
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public String getUrl() {
        return this.url;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public PushConfig getReport() {
        return this.report;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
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
     * The start request sends sampleRate as the video width, retryCount as the height and url as
     * the game id (LiveManager.startStreamWithInfo), so these names set and read those fields.
     */
    public void setVideoWidth(int width) {
        this.sampleRate = width;
    }

    public void setVideoHeight(int height) {
        this.retryCount = height;
    }

    public int getWidth() {
        return this.sampleRate;
    }

    public int getHeight() {
        return this.retryCount;
    }

    public void setGameAppId(String gameAppId) {
        this.url = gameAppId;
    }
}
