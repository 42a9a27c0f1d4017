/*
 * Draws YUV frames with OpenGL ES 2.0, and refuses to construct on devices reporting a GL ES
 * version below 2. Frames arrive through pushFrame, which hands the three planes to a GLRenderer
 * and requests one redraw, because the view renders only when dirty. Visibility changes pause and
 * resume the GL thread. renderState and the paused flag decide whether incoming frames reach the
 * renderer.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.opengl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqlive.tvlive.sdk.log.LogUtil;

public class LiveGLSurfaceView extends GLSurfaceView
{
	private GLRenderer					renderer			= null;
	/**
	 * Frames are dropped while this equals 3; it starts at 1.
	 */
	private int						    renderState			= 1;
	private boolean						paused				= false;
	private int                         frameWidth           = 0;
	private int                         frameHeight          = 0;

	public LiveGLSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initGL(context);
	}
	
	public LiveGLSurfaceView(Context context)
	{
		super(context);
		initGL(context);
	}

	private void initGL(Context context)
	{
		if (getGlEsVersion(context) < 2)
		{
			throw new RuntimeException("Devices openGL version too low!");
		}

		setEGLContextClientVersion(2);
		renderer = new GLRenderer(true);
		setRenderer(renderer);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * Silently drops the frame when renderState is 3 or paused is set, and logs an error when any
	 * plane is null. The width and height are stored, so the renderer always receives the size of
	 * the latest frame.
	 */
	public void pushFrame(byte[] data_y, byte[] data_u, byte[] data_v, int width, int height, boolean bDownsideUp, int nRotateDegree)
	{
		if(data_y != null && data_u != null && data_v != null)
		{
			int renderMode = renderState;
			if (renderMode != 3 && !paused)
			{
				if (width != frameWidth || height != frameHeight)
				{
					frameWidth = width;
					frameHeight = height;
				}
			
				renderer.updateFrame(data_y, data_u, data_v, frameWidth, frameHeight, bDownsideUp, nRotateDegree);
				// 手动刷新
				requestRender();
			}
		}else{
			LogUtil.error("LiveGLSurfaceView", "VRGLSurfaceView, data is null");
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility)
	{
		LogUtil.info("LiveGLSurfaceView", "VRGLSurfaceView, onVisibilityChanged, "+visibility);
		// GONE and INVISIBLE both pause, and any other value resumes; this runs before the
		// superclass handles the change.
		if(visibility == View.GONE || visibility == View.INVISIBLE)
			onPause();
		else
			onResume();
				
		super.onVisibilityChanged(changedView, visibility);
	}

	@Override
	public void onResume()
	{
		LogUtil.info("LiveGLSurfaceView", "VRGLSurfaceView, onResume");
		// Without a renderer the superclass is not resumed and paused keeps its previous value.
		if(renderer != null)
		{
			paused = false;
			super.onResume();
		}
	}

	@Override
	public void onPause()
	{
		if(renderer != null)
		{
			super.onPause();
		}
	}
	
	
	/**
	 * Events are discarded, not queued, while no renderer is set.
	 */
	@Override
	public void queueEvent(Runnable r)
	{
		if(renderer != null)
		{
			super.queueEvent(r);
		}
	}
	
	@Override
	public int getRenderMode()
	{
		// Without a renderer this reports RENDERMODE_WHEN_DIRTY instead of asking the superclass.
		if(renderer != null)
			return super.getRenderMode();
		else
			return GLSurfaceView.RENDERMODE_WHEN_DIRTY;
	}

	protected int getGlEsVersion(Context context)
	{
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();

		int version = 1; // default
		if (configurationInfo != null)
		{
			// reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means 2.0,
			// and 0x30000 for ES 3.0 also maps to 2. A missing configuration counts as version 1.
			version = configurationInfo.reqGlEsVersion >= 0x20000 ? 2 : 1;
		}
		return version;
	}
}
