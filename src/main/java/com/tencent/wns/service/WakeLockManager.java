/*
 * Keeps one shared partial wake lock and releases it after a timeout through a main-thread
 * Handler. Each acquire takes the lock, draws a new sequence number and posts a delayed empty
 * message whose what is that number. The lock is then released once, either by handleMessage when
 * the delay ends or by release with the same number if that message is still queued.
 */
package com.tencent.wns.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import app.log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局的WakeLock
 */
public class WakeLockManager implements Handler.Callback {
	
	public static final String TAG = "WakeLockManager";

	/**
	 * Starts at 0 and is incremented before use, so the first sequence is 1; INVALID_SEQ (-1)
	 * marks a failed acquire.
	 */
	private AtomicInteger sequence = new AtomicInteger(0);
	/** 1秒 */
	public static final long DEFAULT_TIMEOUT = 1000;

	public static final int INVALID_SEQ = -1;

	private static WakeLockManager INSTANCE = new WakeLockManager();
	/**
	 * Created lazily; an Android wake lock is reference counted by default, so each acquire needs
	 * one matching release.
	 */
	private volatile PowerManager.WakeLock wakeLock;
	private Handler handler;

	private WakeLockManager() {
		if (null == this.handler) {
			this.handler = new Handler(Looper.getMainLooper(), this);
		}
	}

	public static WakeLockManager getInstance() {
		return INSTANCE;
	}

	private void releaseWakeLock() {
		if (null != wakeLock) {
			boolean ishold = wakeLock.isHeld();
			if (ishold) {
				try {
					wakeLock.release();
				} catch (Exception e) {
					Logger.error(TAG, "wakeLock realRelease failed", e);
					// Dropping the reference makes the next acquire create a new lock.
					wakeLock = null;
				}
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages carrying the invalid sequence number are ignored.
		if (msg.what == INVALID_SEQ) {
			return false;
		}
		releaseWakeLock();
		Logger.debug(TAG, "wakeLock seq=" + msg.what + " released");
		return true;
	}

	public int acquire(Context context, long timeout) {
		this.initWakeLock(context);
		if (null != wakeLock) {

			wakeLock.acquire();
			int seq = sequence.incrementAndGet();
			handler.sendEmptyMessageDelayed(seq, timeout);
			Logger.debug(TAG, "wakeLock seq=" + seq + " acquired");
			return seq;
		} else {

			return INVALID_SEQ;
		}

	}

	private synchronized void initWakeLock(Context context) {
		try {
			if (null != context) {
				// The lock is created once, from the application context's power service; with no
				// lock yet, a null context leaves it unset and acquire returns INVALID_SEQ.
				if (null == this.wakeLock) {
					PowerManager pm = (PowerManager) context
							.getApplicationContext().getSystemService(
									Context.POWER_SERVICE);
					this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
							TAG);
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, "instance exception", e);
			wakeLock = null;
		}
	}

	public int acquireDefault(Context context) {
		int seq = this.acquire(context, DEFAULT_TIMEOUT);
		return seq;
	}

	public void release(int seq) {
		if (INVALID_SEQ != seq) {
			// Only a message still queued counts: removing it stops the timeout from releasing a
			// second time, and a call after the timeout has fired does nothing.
			if (handler.hasMessages(seq)) {
				handler.removeMessages(seq);
				releaseWakeLock();
				Logger.debug(TAG, "wakeLock seq=" + seq + " released");
			}

		}
	}

}
