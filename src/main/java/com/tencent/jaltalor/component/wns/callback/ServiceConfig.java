/*
 * Configuration the WNS component reads: command names by class, normal and debug HTTP URLs, app
 * info, headers and a uid session.
 */
package com.tencent.jaltalor.component.wns.callback;

import java.util.Map;

public interface ServiceConfig {
	
	public String getWnsCmd(String wnsClass);
	
	public String getHttpUrl();
	
	public String getHttpUrlForDebugEnv();
	
	public Object getAppInfo(String infoType);

	public Map<String,String> getHeader();
	
	public Object getUidSession();

}
