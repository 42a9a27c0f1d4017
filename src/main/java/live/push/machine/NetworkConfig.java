package live.push.machine;

/**
 * The ints default to 0 and report to null until set. LiveManager checks getReport() for null
 * before reading it.
 */
public class NetworkConfig {

    private int retryCount;

    private int sampleRate;
    private PushConfig report;
    /**
     * Defaults to 60000 ms, one minute.
     */
    private int timeoutMillis = 60000;
    private String url;
    private int width;
    private int height;
    private String gameAppId;

    public void setUrl(String str) {
        this.url = str;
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

    public void setSampleRate(int i2) {
        this.sampleRate = i2;
    }

    public void setTimeoutMillis(int i2) {
        this.timeoutMillis = i2;
    }

    public void setRetryCount(int i2) {
        this.retryCount = i2;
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
