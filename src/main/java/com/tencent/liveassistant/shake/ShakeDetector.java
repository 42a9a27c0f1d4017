/*
 * Detects a shake from accelerometer readings and, while the shake flag in ShakeScreenshotUtils is
 * on, vibrates and notifies an OnShakeListener. After startListening, onSensorChanged adds up the
 * movement between samples, counts accepted samples and tracks the peak speed. A trigger, a
 * timeout or too many samples clears that state. A trigger also turns the shared flag off. Call
 * stopListening before release, because release drops the sensor manager that unregistering needs.
 */
package com.tencent.liveassistant.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.tencent.liveassistant.LiveAssistantApplication;

/**
 * 摇一摇检测类
 */
public class ShakeDetector implements SensorEventListener {

  private static final String TAG = "ShakeListener";

  //抖动变化量阈值
  private static final int SHAKE_THRESHOLD = 200;
  //两次采样最小时间间隔
  private static final int MIN_SHAKE_INTERVAL_MS = 30;
  //立即重置的间隔检查值, 5秒
  private static final int RESET_INTERVAL_MS = 5000;
  //速度阈值
  private static final double SPEED_THRESHOLD =20.0D;
  //精度
  private static final double EPSILON =  1.0E-08;

  private static final int MAX_SHAKE_COUNT = 10;
  private static final int MIN_SHAKE_COUNT = 3;

  private long lastTime = 0;

  private float lastX = 0.0f;
  private float lastY = 0.0f;
  private float lastZ = 0.0f;
  //累计抖动变化量
  private float totalDelta = 0.0F;

  private double maxSpeed = 0.0D;

  private int shakeCount = 0;

  private OnShakeListener listener;

  private SensorManager sensorManager;

  private Vibrator vibrator;

  public ShakeDetector(OnShakeListener listener) {
    this.listener = listener;
    sensorManager = (SensorManager) LiveAssistantApplication.getInstance().getSystemService(
          Context.SENSOR_SERVICE);
    vibrator = (Vibrator) LiveAssistantApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
  }


  /**
   * Clears the position, the accumulated delta and the count, and restarts the timing window at
   * now; maxSpeed is left as it is.
   */
  private void resetState(long now) {
    lastTime = now;
    lastX = 0.0F;
    lastY = 0.0F;
    lastZ = 0.0F;
    totalDelta = 0.0F;
    shakeCount = 0;
  }


  /**
   * 开始侦听
   */
  public void startListening() {
    if (sensorManager != null) {
      sensorManager.registerListener(this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  /**
   * 停止侦听
   */
  public void stopListening() {
    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    int sensorType = event.sensor.getType();
    if (sensorType == Sensor.TYPE_ACCELEROMETER) {
      float[] values = event.values;
      float x = values[0];
      float y = values[1];
      float z = values[2];

      long now = System.currentTimeMillis();
      // The first event sees lastTime at 0, so the interval exceeds five seconds and the event
      // only resets state and stamps the time.
      long interval = now - lastTime;
      if (interval > RESET_INTERVAL_MS) {
        //过久未摇动, 立即重置为0
        resetState(now);
        return;
      }
      // Samples arriving 30 ms or less after the last accepted one are dropped without updating
      // lastTime.
      if (interval > MIN_SHAKE_INTERVAL_MS) {
        float deltaX = Math.abs(x - lastX);
        float deltaY = Math.abs(y - lastY);
        float deltaZ = Math.abs(z - lastZ);

        float total = 0f;
        double speed = 0;
        //经过首次赋值, 忽略第一次的摇动
        if (lastX != 0 || lastY != 0 || lastZ != 0) {
          total = deltaX + deltaY + deltaZ;
          // Speed is the length of the delta vector per millisecond times 100; for example, deltas
          // 3, 4 and 0 over 50 ms give 5 / 50 * 100 = 10, which is below the 20 threshold.
          speed = Math.sqrt(
              deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 100d;
        }
        totalDelta += total;

        //当前抖动力度(变化之和)超过阈值且抖动次数达到阈值
        if (totalDelta > SHAKE_THRESHOLD && shakeCount >= MIN_SHAKE_COUNT) {
          // Enough movement alone does not trigger: the flag must be on and the peak speed must
          // exceed 20, otherwise everything restarts.
          if (!(ShakeScreenshotUtils.isEnabled() && maxSpeed - SPEED_THRESHOLD > EPSILON)) {
            //不够摇晃阈值
            resetState(now);
            return;
          }
          if (null != vibrator) {
            vibrator.vibrate(300);
          }
          if (listener != null && ShakeScreenshotUtils.isEnabled()) {
            ShakeScreenshotUtils.disable();
            listener.getAccount();
          }
          resetState(now);
        } else {
          // A shake that does not cross the delta threshold within ten accepted samples is
          // discarded.
          if (shakeCount < MAX_SHAKE_COUNT) {
            shakeCount++;

            lastX = x;
            lastY = y;
            lastZ = z;
            lastTime = now;

            //记录最大抖动速度
            if (maxSpeed - speed < EPSILON) {
              maxSpeed = speed;
            }
          } else {
            resetState(now);
          }
        }
      }
    }
  }


  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }


  /**
   * 释放资源
   */
  public void release() {
    listener = null;
    sensorManager = null;
    vibrator = null;
  }


  public interface OnShakeListener {

    void getAccount();
  }

}
