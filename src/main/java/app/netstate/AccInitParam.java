/*
 * Holds the app id passed at construction; the only public constructor always sets SDK mode to
 * true, and toString prints both values.
 */
package app.netstate;

public class AccInitParam {

	private int appId;
	private boolean sdkMode;

	public AccInitParam(int appId) {
        setValues(appId,true);
    }
	
	private void setValues(int appId,boolean isSdkMode){
		this.appId = appId;
		this.sdkMode = isSdkMode;
	}

	public boolean isSdkMode() {
		return sdkMode;
	}
	@Override
	public String toString() {
		return "HLAccInitParam{" +
				"appid=" + appId +
				", isSDKMode=" + sdkMode +
				'}';
	}

	public int getAppId() {
		return appId;
	}
}
