/*
 * Holds one process-wide Tencent SDK handle and the IUiListener for the share in progress. QqShare
 * stores the listener here before each share. The host activity forwards its results to
 * onActivityResult, which hands them to the SDK together with that listener.
 */
package com.tencent.liveassistant.share;

import android.content.Context;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.media.LiveLog;

public class QqManager
{
	public static final String logTag = "QQManager";
	public static final String appId = "YOUR_QQ_APP_ID";
	private static volatile QqManager instance = null;
	private IUiListener uiListener;
	private Context appContext;
	private Tencent tencent;
	
	private QqManager(Context appContext)
	{
		if (appContext != null)
		{
			this.appContext = appContext.getApplicationContext();
			this.tencent = Tencent.createInstance(appId,
					appContext.getApplicationContext());
		}
	}
	
	/**
	 * Double-checked locking on the volatile field creates the instance once. The context from the
	 * first call is kept, and later contexts are ignored.
	 */
	public static QqManager getInstance(Context context)
	{
		if (instance == null)
		{
			synchronized (QqManager.class)
			{
				if (instance == null)
				{
					instance = new QqManager(context.getApplicationContext());
				}
			}
		}
		return instance;
	}
	
	public Tencent getTencent()
	{
		return tencent;
	}
	
	public void clearListener()
	{
		this.uiListener = null;
	}
	
	public IUiListener getListener()
	{
		return this.uiListener;
	}
	
	/**
	 * A null listener is ignored; clearListener drops the stored one.
	 */
	public void setListener(IUiListener listener)
	{
		if (listener != null)
		{
			this.uiListener = listener;
		}
	}
	
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent intent)
	{
		LiveLog.info(logTag, "onReceiveResult requestCode=" + requestCode
				+ ",resultCode=" + resultCode);
		// 只把 QQ SDK 相关的请求码交给 SDK 处理
		if (requestCode == 10103 || requestCode == 10104
				|| requestCode == 11103 || requestCode == 11104)
		{
			Tencent.onActivityResultData(requestCode, resultCode, intent,
					getListener());
		}
	}
}
