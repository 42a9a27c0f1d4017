/*
 * Database entity holding intent strings and guide image URLs for float-window and
 * process-protection settings, loaded by SettingConfigLoader.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;

import java.io.Serializable;

public class SettingConfig extends DbEntity implements Serializable {
	
	public String floatWindowIntent;
	
	public String floatWindowGuideImgUrl;
	
	public String procProtectIntent;
	
	public String procProtectGuideImgUrl;

}
