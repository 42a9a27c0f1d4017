/*
 * Vertical letter index drawn as a centred column of equal-height slots. Touches map their y to a
 * slot and report the letter, its index and the slot's centre to a QuickSideBarTouchListener.
 * onMeasure computes offsetY, which centres the column, and both drawing and touch mapping use it,
 * so touches before the first measure are mapped with offsetY of 0. The chosen slot gets a filled
 * circle behind it and its own colour and size.
 */
package com.tencent.jaltalor.presentation.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.popup.binding.ResourceIds;

import java.util.Arrays;
import java.util.List;

public class QuickSideBarView extends View {

  /**
   * -1 means nothing is highlighted. drawLetters compares each slot index against this.
   */
  private int chooseIndex = -1;
  private List<String> letters;
  private QuickSideBarTouchListener listener;
  private Paint textPaint = new Paint();
  private Paint highlightPaint = new Paint();
  private int viewWidth;
  private int textColor;
  private int chooseTextColor;
  private int viewHeight;
  private float itemHeight;
  private float offsetY;
  private float textSize;
  private float chooseTextSize;

  public QuickSideBarView(Context context) {
    this(context, null);
  }

  public QuickSideBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Defaults come from resources and are replaced by XML attributes when the view is inflated with
   * any. The default slot height is taken from a text-size dimension.
   */
  private void init(Context context, AttributeSet attrs) {
    letters = Arrays.asList(
        context.getResources().getStringArray(ResourceIds.ArrayIds.quickSideBarLetters));
    textColor = context.getResources().getColor(android.R.color.black);
    chooseTextColor = context.getResources().getColor(android.R.color.black);
    textSize = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.small_level_text_size);
    chooseTextSize = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.small_level_text_size);
    itemHeight = context.getResources().getDimension(ResourceIds.DimenIds.pickerview_textsize);
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.QuickSideBarView);
      textColor = a.getColor(ResourceIds.Styleable.QuickSideBarView_sidebarTextColor, textColor);
      chooseTextColor = a.getColor(ResourceIds.Styleable.QuickSideBarView_sidebarTextColorChoose, chooseTextColor);
      textSize = a
          .getDimension(ResourceIds.Styleable.QuickSideBarView_sidebarTextSize, textSize);
      chooseTextSize = a
          .getDimension(ResourceIds.Styleable.QuickSideBarView_sidebarTextSizeChoose, chooseTextSize);
      itemHeight = a.getDimension(ResourceIds.Styleable.QuickSideBarView_sidebarItemHeight, itemHeight);
      a.recycle();
    }
    highlightPaint.setColor(context.getResources().getColor(ResourceIds.ColorIds.white_bg_highlight_txt_color));
    highlightPaint.setStyle(Paint.Style.FILL);
  }

  public void chooseLetter(String letter) {
    int position = letters.indexOf(letter);
    // indexOf returns -1 for a letter not in the list, so an unknown letter leaves the current
    // choice unchanged.
    if (position >= 0 && position < letters.size()) {
      chooseIndex = position;
      invalidate();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    int action = event.getAction();
    // Example: with offsetY 20 and itemHeight 40, y of 105 gives 85/40 = 2.125, which maps to
    // index 2. The cast truncates toward zero, so y up to one slot above the column also maps to
    // index 0.
    int index = (int) ((event.getY() - offsetY) / itemHeight);
    if (action != MotionEvent.ACTION_UP) {
      if (index >= 0 && index < letters.size()) {
        // The listener hears only slot changes, so dragging within one slot does not report the
        // same letter again.
        if (chooseIndex != index) {
          chooseIndex = index;
          if (listener != null) {
            // The reported y is the slot centre. Index 2 with itemHeight 40 and offsetY 20 gives
            // 20 + 80 + 20 = 120.
            listener
                .onLetterTouched(letters.get(index), chooseIndex,
                    (int) (itemHeight * 0.5) + itemHeight * index + offsetY);
          }
          invalidate();
        }
      }
      // On DOWN the letter callback runs before onTouchStateChanged(true). CANCEL can still move
      // the choice before reporting release, and it leaves chooseIndex set.
      if (event.getAction() == MotionEvent.ACTION_CANCEL) {
        if (listener != null) {
          listener.onTouchStateChanged(false);
        }
      } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
        if (listener != null) {
          listener.onTouchStateChanged(true);
        }
      }
    } else {
      // Lifting the finger clears the highlight and reports release.
      chooseIndex = -1;
      if (listener != null) {
        listener.onTouchStateChanged(false);
      }
      invalidate();
    }

    // Consuming every event, including ones outside the column, keeps the rest of the gesture
    // coming to this view.
    return true;
  }

  public List<String> getLetters() {
    return letters;
  }

  public QuickSideBarTouchListener getListener() {
    return listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawLetters(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewHeight = getMeasuredHeight();
    viewWidth = getMeasuredWidth();
    // Example: a height of 1000 with 26 letters at 30 each gives (1000 - 780) / 2 = 110. The value
    // is negative when the column is taller than the view.
    offsetY = (viewHeight - itemHeight * letters.size()) / 2;
  }

  /**
   * There is no range check; an index outside the list simply highlights nothing.
   */
  public void setChoose(int chooseIndex) {
    this.chooseIndex = chooseIndex;
    invalidate();
  }

  /**
   * offsetY is not recomputed here, so a list of a different length stays off-centre until the
   * next measure.
   */
  public void setLetters(List<String> letters) {
    this.letters = letters;
    invalidate();
  }

  public void setOnQuickSideBarTouchListener(QuickSideBarTouchListener listener) {
    this.listener = listener;
  }

  /**
   * Unlike chooseLetter, an unknown letter sets -1 here and clears the highlight.
   */
  public void setChoose(String letter) {
    this.chooseIndex = letters.indexOf(letter);
    invalidate();
  }

  public int getLetterIndex(String letter){
    return letters.indexOf(letter);
  }

  /**
   * The paint is reset at the end of each pass, so the chosen colour and size never carry over to
   * the next letter.
   */
  private void drawLetters(Canvas canvas) {
    for (int i = 0; i < letters.size(); i++) {
      textPaint.setColor(textColor);
      textPaint.setAntiAlias(true);
      textPaint.setTextSize(textSize);
      if (i == chooseIndex) {
        textPaint.setColor(chooseTextColor);
        textPaint.setTextSize(chooseTextSize);
      }
      Rect bounds = new Rect();
      textPaint.getTextBounds(letters.get(i), 0, letters.get(i).length(), bounds);
      float x = (float) (viewWidth * 0.5);
      float y = (int) (itemHeight * 0.5) + itemHeight * i + offsetY;
      if (i == chooseIndex) {
        // The circle is centred on the slot centre, with its radius equal to the larger of the
        // glyph's width and height.
        canvas.drawCircle(x, y, Math.max(bounds.width(), bounds.height()), highlightPaint);
      }

      Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
      // fontMetrics.top is negative and bottom is positive. This places the text's
      // ascent-to-descent box in the middle of the slot, and baseY then offsets it to slot i.
      float baseline = ((itemHeight - fontMetrics.bottom) + fontMetrics.top) / 2
          - fontMetrics.top;
      float baseX = (int) (((viewWidth - bounds.width()) * 0.5));
      float baseY = offsetY + itemHeight * i + (int) baseline;
      canvas.drawText(letters.get(i), baseX, baseY, textPaint);
      textPaint.reset();
    }
  }

}
