/*
 * Draws two nested rounded hexagons with dashed strokes, either as a progress reveal or as a
 * looping animation. Construction resolves a style, then applyStyle sets sizes and paints,
 * createPaths builds and measures both paths, and one DashPathEffect per frame is precomputed for
 * each path. While paused, onDraw derives the dash phases from progress. After start(),
 * FrameHandler calls advanceFrame every duration / frameCount ms; advanceFrame steps frameIndex
 * and reschedules itself, and onDraw picks the precomputed effects. setProgress ends that loop by
 * removing the queued message and returns to progress drawing.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.tencent.liveassistant.R2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

public class AnimatedPathView extends View {
	public static final int STYLE_SMALL = 1;
	public static final int STYLE_WHITE = 2;
	public static final int STYLE_LARGE = 3;
	private static final int DEFAULT_STYLE = STYLE_SMALL;

	/**
	 * Length in ms of one animation cycle; applyStyle sets it to 1500.
	 */
	float duration;

	Path outerPath, innerPath;
	Paint outerPaint, innerPaint;
	float outerWidth, strokeWidth, cornerRadius;
	int strokeColor;
	float dashRatio = 0f, innerDashRatio = 0f;
	float progress = 0f;

	float outerPathLength = 0f;
	float innerPathLength = 0f;

	private FrameHandler handler = new FrameHandler(this);
	long lastFrameTime;
	/**
	 * True while progress drives drawing; start() clears it and setProgress sets it again, and
	 * onDraw switches between its two modes on this flag.
	 */
	Boolean paused = true;

	Timer timer;
	/**
	 * Recomputed in applyStyle as duration / 25, i.e. 1500 / 25 = 60 frames; it is also the
	 * divisor for the frame delay and the progress step.
	 */
	int frameCount = (int) (duration / 15f);
	/**
	 * Index into outerEffects and innerEffects; advanceFrame keeps it in 0..frameCount-1, while
	 * setProgress(1f) can set it to frameCount.
	 */
	int frameIndex = 0;

	/**
	 * Each list holds frameCount + 1 entries, filled once in applyStyle from the path lengths
	 * measured at that time.
	 */
	ArrayList<DashPathEffect> outerEffects = new ArrayList<DashPathEffect>();
	ArrayList<DashPathEffect> innerEffects = new ArrayList<DashPathEffect>();

	/**
	 * Converts dp to whole pixels by adding 0.5 and truncating, e.g. 36 dp at density 3 gives
	 * (int) 108.5 = 108.
	 */
	public float dpToPx(Context context, float valueInDp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return (int) (valueInDp * metrics.density + 0.5f);
	}

	/**
	 * Holds the view weakly, so a queued frame message does not keep a discarded view reachable;
	 * only a message with what 1 advances a frame.
	 */
	static class FrameHandler extends Handler {
		WeakReference<AnimatedPathView> viewRef;

		FrameHandler(AnimatedPathView view) {
			viewRef = new WeakReference<>(view);
		}
		
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				AnimatedPathView view = viewRef.get();
				if (view != null) view.advanceFrame();
			}
		}
	}

	/**
	 * Each call adds 1/frameCount to progress (1/60 with the built-in styles) and wraps it past 1
	 * to 0. It moves frameIndex forward, wrapping after frameCount - 1, and schedules the next
	 * call after duration / frameCount = 25 ms. The chain keeps running until setProgress removes
	 * message 1.
	 */
	public void advanceFrame() {
		progress += 1f / frameCount;
		if (progress > 1f) progress = 0f;

		frameIndex++;
		if (frameIndex > frameCount - 1) frameIndex = 0;
		handler.sendEmptyMessageDelayed(1, (long)(duration / frameCount));
		postInvalidate();
	}

	/**
	 * Stops any running animation and draws empty strokes, since at progress 0 both dash phases
	 * fall inside the gap.
	 */
	public void reset() {
		setProgress(0f);
	}
	
	/**
	 * Rebuilds both hexagons from the current outerWidth, strokeWidth and cornerRadius and stores
	 * their lengths. setCornerRadius and setOuterWidth only change fields, so their values reach
	 * the drawing only after this runs.
	 */
	public void createPaths() {
		dashRatio = 0.08f;
		innerDashRatio = 0.048f;

		outerPath = buildPolygonPath(outerWidth, strokeWidth, 6, cornerRadius);
		innerPath = buildPolygonPath(outerWidth * 0.6f, strokeWidth, 6, cornerRadius * 0.6f);

		PathMeasure outerMeasure = new PathMeasure(outerPath, false);
		outerPathLength = outerMeasure.getLength();

		// An offset of 0.2 * outerWidth is half of the 0.4 * outerWidth difference between the two
		// sizes.
		Matrix innerMatrix = new Matrix();

		// centre the smaller inner path inside the outer one
		innerMatrix.postTranslate(0.19999999f * outerWidth, 0.19999999f * outerWidth);
		innerPath.transform(innerMatrix);

		PathMeasure innerMeasure = new PathMeasure(innerPath, false);
		innerPathLength = innerMeasure.getLength();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Paused mode uses intervals {L, L} with a phase set from progress, so the visible part
		// grows from nothing to the full path as progress goes from 0 to 1. At progress 0.5 the
		// outer phase -0.5L lands at 1.5L in the 2L cycle, so only the outer path's second half is
		// drawn. The inner phase 0.5L draws only the inner path's first half.
		if (paused) {
			outerPaint.setPathEffect(new DashPathEffect(
				new float[] {outerPathLength, outerPathLength},
				-(outerPathLength - (progress * outerPathLength))
			));

			innerPaint.setPathEffect(new DashPathEffect(
				new float[] {innerPathLength, innerPathLength},
				innerPathLength - (progress * innerPathLength)
			));
			
			canvas.save();
			// Padding shifts the origin because the path coordinates start at 0,0.
			canvas.translate(getPaddingLeft(), getPaddingTop());
			canvas.drawPath(outerPath, outerPaint);
			canvas.drawPath(innerPath, innerPaint);
			canvas.restore();
		} else {
			// Running mode reuses the precomputed effects, so frameIndex must stay within
			// 0..frameCount, the lists' range.
			outerPaint.setPathEffect(outerEffects.get(frameIndex));
			innerPaint.setPathEffect(innerEffects.get(frameIndex));

			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop());
			canvas.drawPath(outerPath, outerPaint);
			canvas.drawPath(innerPath, innerPaint);
			canvas.restore();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(widthMeasureSpec);

		// Only AT_MOST (wrap_content) is rejected; the view reports the spec sizes as given and
		// draws its hexagons at outerWidth regardless.
		if (widthMode == MeasureSpec.AT_MOST) {
			throw new IllegalStateException(
				"AnimatedPathView cannot have a WRAP_CONTENT property");
		}

		if (heightMode == MeasureSpec.AT_MOST) {
			throw new IllegalStateException(
				"AnimatedPathView cannot have a WRAP_CONTENT property");
		}

		setMeasuredDimension(widthSize, heightSize);
	}

	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = dpToPx(getContext(), cornerRadius);
	}

	public void setOuterWidth(float outerWidth) {
		this.outerWidth = dpToPx(getContext(), outerWidth);
	}

	/**
	 * Applied to both paints immediately, unlike the size setters.
	 */
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		outerPaint.setColor(strokeColor);
		innerPaint.setColor(this.strokeColor);
	}

	public AnimatedPathView(Context context, int style) {
		this(context, null, style);
	}

	public AnimatedPathView(Context context, AttributeSet attrs) {
		this(context, attrs, DEFAULT_STYLE);
	}

	public AnimatedPathView(Context context, AttributeSet attrs, int style) {
		this(context, attrs, 0, style);
	}

	/**
	 * Each known style sets a color, corner radius, outer width and a 1 dp stroke; any other value
	 * matches no case and leaves them at 0. The order of steps matters: sizes first, then paints,
	 * then createPaths for the lengths, and last the per-frame effects, which need those lengths.
	 */
	private void applyStyle(int style) {
		this.duration = 1500f;

		switch (style) {
			case STYLE_LARGE:
				strokeColor = 0xFFB2B2BC;
				cornerRadius = dpToPx(getContext(), 7.0f);
				outerWidth = dpToPx(getContext(), 50);
				strokeWidth = dpToPx(getContext(), 1);
				break;
			case STYLE_WHITE:
				strokeColor = 0xFFFFFFFF;
				cornerRadius = dpToPx(getContext(), 5.5f);
				outerWidth = dpToPx(getContext(), 36);
				strokeWidth = dpToPx(getContext(), 1);
				break;
			case STYLE_SMALL:
				strokeColor = 0xFFB2B2BC;
				cornerRadius = dpToPx(getContext(), 4.5f);
				outerWidth = dpToPx(getContext(), 36);
				strokeWidth = dpToPx(getContext(), 1);
		}

		// 1500 / 25 = 60 frames, which gives a 25 ms frame delay.
		frameCount = (int) (duration / 25f);

		outerPaint = new Paint();
		outerPaint.setColor(strokeColor);
		outerPaint.setStyle(Paint.Style.STROKE);
		outerPaint.setStrokeWidth(strokeWidth);
		outerPaint.setAntiAlias(true);

		innerPaint = new Paint();
		innerPaint.setColor(strokeColor);
		innerPaint.setStyle(Paint.Style.STROKE);
		innerPaint.setStrokeWidth(strokeWidth);
		innerPaint.setAntiAlias(true);

		createPaths();

		setWillNotDraw(false);

		// Each cycle is one dash of 92% of the path length followed by an 8% gap (dashRatio 0.08),
		// so a single gap travels around each path.
		float[] outerCycle = new float[] {
			(outerPathLength - (outerPathLength * dashRatio)),
			(outerPathLength * dashRatio)
		};

		float[] innerCycle = new float[] {
			innerPathLength - (innerPathLength * dashRatio),
			innerPathLength * dashRatio
		};

		// Frame i shifts the phase by i / frameCount of the length; the outer phase grows while
		// the inner one shrinks, so the gaps move in opposite directions. Entry frameCount is a
		// full-length shift, which looks the same as entry 0.
		for (int i=0;i<=frameCount;i++)
		{
			outerEffects.add(i, new DashPathEffect(outerCycle,
													outerPathLength / frameCount * i));
			innerEffects.add(i, new DashPathEffect(innerCycle,
													-(innerPathLength / frameCount * i)));
		}
	}

	public AnimatedPathView(Context context, AttributeSet attrs, int defStyleAttr, int defaultStyle) {
		super(context, attrs, defStyleAttr);
		// With the constructor that takes only a style, attrs is null and index 0 reads back the
		// default 0, so the passed style is used.
		TypedArray a = context.obtainStyledAttributes(attrs, R2.styleable.AnimatedPathView);
		int style = a.getInt(0, 0);
		// Only a positive attribute value overrides the constructor style. The two-argument
		// constructor passes DEFAULT_STYLE as that style.
		if (style <= 0) style = defaultStyle;
		a.recycle();
		applyStyle(style);
	}

	/**
	 * Traces a rounded polygon that starts on the bottom edge heading left (theta = pi). Each
	 * straight side of length trimmedPolygonSize - 2 * cornerOffset is followed by an arc of
	 * radius cornerRadius that turns by 2 * pi / sides. For six sides each arc turns 60 degrees,
	 * so the six corners make one full turn.
	 */
	public Path buildPolygonPath(float size, float strokeWidth, int sides, float cornerRadius) {

		Path polygonPath = new Path();

		float interiorAngle = (float) (2 * Math.PI / (float) sides);
		// Part of each side's end taken up by the rounding, cornerRadius * tan(half the turn);
		// e.g. radius 14 with a 60 degree turn gives 14 * tan 30° ≈ 8.08.
		float cornerOffset = (float)(cornerRadius*Math.tan(interiorAngle/2));
		float basePolygonSize = (size - strokeWidth);

		// Six is not a multiple of four, so for a hexagon the base size is scaled by tan 30° ≈
		// 0.577 and half the corner offset is added.
		if (sides % 4 != 0) basePolygonSize = (float)((basePolygonSize * Math.tan(interiorAngle/2)) + (cornerOffset/2));

		float trimmedPolygonSize = (float)(basePolygonSize * Math.tan(interiorAngle/2));

		float[] point = new float[] {
			(float)(size / 2.0 + trimmedPolygonSize / 2.0 - cornerOffset),
			size - ((size - basePolygonSize)/2)
		};

		float theta = (float) Math.PI;

		polygonPath.moveTo (point[0], point[1]);

		for (int i = 0; i < sides; i++) {
			point[0] += (trimmedPolygonSize-(2.0*cornerOffset)) * Math.cos(theta);
			point[1] += (trimmedPolygonSize-(2.0*cornerOffset)) * Math.sin(theta);

			polygonPath.lineTo (point[0], point[1]);

			// Draw the rounded corner.
			float cornerEllipseCenter[] = {
				(float) (point[0] + cornerRadius * Math.cos(theta + (Math.PI / 2))),
				(float) (point[1] + cornerRadius * Math.sin(theta + (Math.PI / 2)))
			};

			// The arc's centre sits cornerRadius away along theta + pi/2. The start and end angles
			// are theta - pi/2 before and after the turn, in degrees, so the sweep equals the
			// turn: 60 degrees for a hexagon.
			float arcStartAngle = (float) (180.0 * (theta - (0.5 * Math.PI)) / Math.PI);
			theta += interiorAngle;
			float arcEndAngle = (float) (180.0 * .5 * (2.f * theta - Math.PI) / Math.PI);

			polygonPath.arcTo(new RectF(cornerEllipseCenter[0] - cornerRadius, cornerEllipseCenter[1] - cornerRadius, cornerEllipseCenter[0] + cornerRadius, cornerEllipseCenter[1] + cornerRadius), arcStartAngle, arcEndAngle - arcStartAngle);

			// Move to the next side.
			point[0] = (float) (cornerEllipseCenter[0] + cornerRadius * Math.cos(arcEndAngle * Math.PI / 180.0));
			point[1] = (float) (cornerEllipseCenter[1] + cornerRadius * Math.sin(arcEndAngle * Math.PI / 180.0));
		}
		polygonPath.moveTo(point[0], point[1]);
		polygonPath.close();

		return polygonPath;
	}

  /**
   * Clamps progress to 0..1, stops the frame loop and maps progress onto a frame. For example, 0.5
   * gives frameIndex (int)(0.5 * 60) = 30, so a later start() resumes the loop from that frame.
   */
  public void setProgress(float progress) {
  	this.paused = true;
  	handler.removeMessages(1);

  	if (progress < 0f) progress = 0f;
  	if (progress > 1f) progress = 1f;
  	this.progress = progress;
  	this.frameIndex = (int)(progress * frameCount);
  	postInvalidate();
  }

	public void start() {
		// Only a call made while paused schedules a frame, so repeated calls don't start parallel
		// message chains; nothing is redrawn until the first frame 25 ms later.
		if (paused == true) {
			handler.sendEmptyMessageDelayed(1, (long)(duration / frameCount));
			paused = false;
		}
	}
}
