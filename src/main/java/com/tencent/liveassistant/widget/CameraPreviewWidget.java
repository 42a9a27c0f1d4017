/*
 * Shows the camera's live preview in a floating window through the inherited windowManager and
 * layoutParams, and switches between the front and back cameras on click. A single static instance
 * is inflated on the first showWidget call. showWidget and hideWidget call onHidden and onShown,
 * which add or remove the window and open or close the camera, and an EventBus event then reports
 * the new state. displayed records whether the window is up, and the surface callbacks and
 * configuration changes open or close the camera only while it is set. The window's position and
 * size are kept per orientation in static fields.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.CameraEvent;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.CameraHelper;

import app.util.DensityUtil;
import app.util.EventBus;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

/**
 * 浮动的摄像头预览窗口，点击切换前后摄像头
 */
public class CameraPreviewWidget extends DragableWidget implements SurfaceHolder.Callback, View.OnClickListener {

	private static final String TAG = "CameraPreviewWidget";

	/**
	 * portraitX starts at -1 as a marker that it is computed from the screen width on first use.
	 */
	private static int portraitX = -1, portraitY, portraitWidth, portraitHeight;
	private static int landscapeX, landscapeY, landscapeWidth, landscapeHeight;

	private Context context2;

	private Camera camera;
	private SurfaceView previewView;
	private SurfaceHolder surfaceHolder;

	private int primaryCameraId;
	private int secondaryCameraId;
	private int currentCameraId;
	private boolean cameraOpened;

	private boolean displayed;
	/**
	 * Shared by the static show, hide and toggle calls; it is created once and reused after
	 * hiding.
	 */
	private static CameraPreviewWidget instance;

    static {
        // Runs when the class loads, so the application instance must exist before this class is
        // first used.
        Context context = LiveAssistantApplication.getInstance();
        Resources resources = context.getResources();

		portraitX = -1;
		portraitY = DensityUtil.dpToPx(context,34);
		portraitWidth = DensityUtil.dpToPx(context,105);
		portraitHeight = DensityUtil.dpToPx(context,140);

		landscapeX = (int) resources.getDimension(R.dimen.land_live_left_margin);
		landscapeY = DensityUtil.dpToPx(context,34);
		landscapeWidth = DensityUtil.dpToPx(context,164);
		landscapeHeight = DensityUtil.dpToPx(context,124);
	}

	/**
	 * Reports a different event id for each direction.
	 */
	public static void toggleWidget() {
        if (isWidgetShown()) {
            CameraPreviewWidget.hideWidget();
            AssistantReportUtil.reportEvent(new ReportEvent("100080103"));
        } else {
            CameraPreviewWidget.showWidget();
            AssistantReportUtil.reportEvent(new ReportEvent("100080102"));
        }
    }

    public static boolean isWidgetShown() {
        if (instance == null) {
            return false;
        }
        return instance.displayed;
    }

	/**
	 * initViews must run before the first onHidden, because opening the camera needs the surface
	 * holder and the camera ids. The event is posted only when the window was added and the camera
	 * opened; otherwise onHidden leaves displayed false.
	 */
	public static void showWidget() {
		LiveLog.info(TAG, "showWidget");

		if (instance == null) {
			LayoutInflater inflater = LayoutInflater.from(LiveAssistantApplication.getInstance());
			instance = (CameraPreviewWidget) inflater.inflate(R.layout.widget_camera_preview, null);
			instance.initViews();
		}

		if (!instance.displayed) {
			instance.onHidden();
            if (instance.displayed) {
                EventBus.getInstance().post(new CameraEvent(true));
            }
		}
	}

	public static void hideWidget() {
		LiveLog.info(TAG, "hideWidget");
		if (instance != null) {
			if (instance.displayed) {
				instance.onShown();
				EventBus.getInstance().post(new CameraEvent(false));
			}
		}
	}

	/**
	 * cameraOpened is cleared even if stopping or releasing throws.
	 */
	private void closeCamera() {
		LiveLog.info(TAG, "closeCamera");
		if (camera != null) {
			try {
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
				camera = null;
			} catch (Exception e) {
				LiveLog.warn(TAG, "Close camera exception", e);
			}
		}
		cameraOpened = false;
	}

	/**
	 * Any open camera is closed first, so repeated calls from surfaceChanged or
	 * onConfigurationChanged replace the camera rather than stack cameras. Returns false and shows
	 * a toast when opening or starting the preview fails.
	 */
	private boolean openCamera(int cameraId) {
		LiveLog.info(TAG, "openCamera");
		boolean result = true;
		if (cameraOpened) {
			closeCamera();
		}
		try {
			camera = Camera.open(cameraId);
			camera.setPreviewDisplay(surfaceHolder);
			CameraHelper.setCameraPreview(cameraId, camera, 0, 0);
			camera.startPreview();
			cameraOpened = true;
		} catch (Exception e) {
			LiveLog.warn(TAG, "Open Camera failed", e);
			String errorMsg = "摄像头打开失败:请确认获取了相机权限或者关闭系统相机后重试";
			Toast.makeText(LiveAssistantApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
			result = false;
		}
		return result;
	}

	/**
	 * Releases the current camera and opens the other id; currentCameraId changes only if the
	 * switch succeeded. cameraOpened is left as it was, so the next openCamera first closes the
	 * newly switched camera. If currentCameraId matches neither id, no camera is opened.
	 */
	private void toggleCamera() {
		// 摄像头可能尚未打开，忽略释放时的异常
		try {
			camera.stopPreview();
			camera.release();
		} catch (Exception ignore) {
		}
		boolean opened;
		if (currentCameraId == primaryCameraId) {
			opened = switchCamera(secondaryCameraId);
			if (opened) {
				currentCameraId = secondaryCameraId;
			}
		} else if (currentCameraId == secondaryCameraId) {
			opened = switchCamera(primaryCameraId);
			if (opened) {
				currentCameraId = primaryCameraId;
			}
		}
	}

	/**
	 * Same steps as openCamera, but it neither closes a previous camera nor sets cameraOpened; the
	 * caller has already released the old one.
	 */
	private boolean switchCamera(int cameraId) {
		boolean result = true;
		try {
			camera = Camera.open(cameraId);
			camera.setPreviewDisplay(surfaceHolder);
			CameraHelper.setCameraPreview(cameraId, camera, 0, 0);
			camera.startPreview();
		} catch (Exception e) {
			LiveLog.warn(TAG, "switch Camera failed", e);
			String errorMsg = "摄像头切换失败:请先关闭系统相机才能切换摄像头哟";
			Toast.makeText(LiveAssistantApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
			result = false;
		}
		return result;
	}

	/**
	 * 生成LayoutParams
	 */
	private void updateLayoutParams() {
		// Portrait x is right-aligned: a 1080 px wide screen with a 315 px width and a 90 px
		// margin gives 1080 - 315 - 90 = 675. The result is stored in the static field and reused
		// afterwards.
		if (context2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (portraitX == -1) {
				DisplayMetrics metric = context2.getResources().getDisplayMetrics();
				portraitX = metric.widthPixels - portraitWidth - DensityUtil.dpToPx(context2,30); //距离右边
			}
			layoutParams.x = portraitX;
			layoutParams.y = portraitY;
			layoutParams.width = portraitWidth;
			layoutParams.height = portraitHeight;
		}
		else {
			layoutParams.x = landscapeX;
			layoutParams.y = landscapeY;
			layoutParams.width = landscapeWidth;
			layoutParams.height = landscapeHeight;
		}
	}


	public CameraPreviewWidget(Context context) {
		this(context, null);
	}

	public CameraPreviewWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CameraPreviewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public CameraPreviewWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// Kept for the orientation and display metrics read in updateLayoutParams.
		context2 = context;
	}

	@Override
	public void onShown() {
		// Requires both the flag and an attached window, so a second hide does nothing;
		// removeViewImmediate detaches the view at once, leaving getParent() null for the next
		// show.
		if (displayed && getParent() != null) {
			LiveLog.info(TAG, "hide");
			closeCamera();
			displayed = false;
			windowManager.removeViewImmediate(this);
		}
	}

	@Override
	public void onHidden() {
		// Adds the window first; if both add attempts fail, the method returns with displayed
		// still false. A failed camera open undoes the show through onShown.
		if (!displayed && getParent() == null) {
			LiveLog.info(TAG, "show");
			updateLayoutParams();
			try {
				windowManager.addView(this, layoutParams);
			} catch (Exception e) {
				LiveLog.warn(TAG, "addView error", e);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					//7.0及以上改用TYPE_TOAST重试
					try {
						layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
						windowManager.addView(this, layoutParams);
					} catch (Exception e1) {
						LiveLog.warn(TAG, "addView error 2", e1);
					}
				}
			}

			if (getParent() == null) {
				return;
			}
			displayed = true;
			boolean opened = openCamera(currentCameraId);
			if (!opened) {
				onShown();
			}
		}
	}

	/**
	 * Starts on the front camera; toggleCamera alternates between primary (front) and secondary
	 * (back).
	 */
	public void initViews() {
		setOnClickListener(this);
		previewView = (SurfaceView) findViewById(R.id.preview_camera);
		surfaceHolder = previewView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		primaryCameraId = CameraHelper.getFrontCameraId(); //前置摄像头Id
		currentCameraId = primaryCameraId;
		secondaryCameraId = CameraHelper.getBackCameraId(); //后置摄像头Id
	}

	@Override
	public void onClick(View v) {
		LiveLog.info(TAG, "onClick");
		toggleCamera();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		LiveLog.info(TAG, "onConfigurationChanged, mIsDisplay=" + displayed);
		super.onConfigurationChanged(newConfig);
		// Moves the window to the stored position for the new orientation and reopens the camera,
		// which openCamera does by closing the current one first.
		if (displayed) {
			updateLayoutParams();
			windowManager.updateViewLayout(this, layoutParams);
			openCamera(currentCameraId);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		LiveLog.info(TAG, "surfaceCreated, mIsDisplay=" + displayed);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		LiveLog.info(TAG, "surfaceChanged, mIsDisplay=" + displayed);
		// Opens the camera again once the surface has a size; any camera that onHidden already
		// opened is closed first by openCamera.
		if (displayed) {
			openCamera(currentCameraId);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LiveLog.info(TAG, "surfaceDestroyed, mIsDisplay=" + displayed);
		// When hidden, onShown has already closed the camera, so nothing is done here.
		if (displayed) {
			closeCamera();
		}
	}
}
