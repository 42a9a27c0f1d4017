/*
 * An EditText that caps its text at maxLength, measured in bytes of the platform default charset
 * or in chars, and trims over-long edits inside a TextWatcher. It also routes backspace to a
 * SearchEditListener. Single-character deletes from the keyboard are rewritten by a wrapping
 * InputConnection into DEL key events, which then pass through internalKeyListener: the caller's
 * key listener first, then deleteKeyHandler. The setters change the limit for later edits only,
 * and optional toast tips are throttled. Every constructor calls initView, which wires the watcher
 * and key listener except in edit mode.
 */
package com.tencent.jaltalor.presentation.widget.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.WithHint;

import module.core.common.res.R;
import app.log.Logger;
import com.tencent.jaltalor.presentation.widget.CustomToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleEditText extends AppCompatEditText {

    private static final String TAG = "SimpleEditText";

    public static final int MODE_BYTES = 1;
    public static final int MODE_CHARS = 2;

    public interface TextChangeListener{
        void onTextChanged(CharSequence s, int start, int before, int count);
        void onLengthLimit(int limitLength);
    }

    /**
     * A caller listener that consumes the event stops it here, so deleteKeyHandler is not
     * consulted. Only DEL ACTION_DOWN reaches the handler, and its return value decides whether
     * the key is consumed.
     */
    private View.OnKeyListener internalKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (userKeyListener != null && userKeyListener.onKey(v, keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (deleteKeyHandler != null) {
                    return deleteKeyHandler.onInterceptEdit(SimpleEditText.this);
                }
            }
            return false;
        }
    };

    //退格键按下时的拦截处理
    private SearchEditListener deleteKeyHandler;
    private TextChangeListener textChangeListener;
    /**
     * Kept separately because setOnKeyListener is overridden to store here, leaving
     * internalKeyListener installed on the view.
     */
    private View.OnKeyListener userKeyListener;
    /**
     * Defaults give a 150-byte limit.
     */
    private int maxLength = 150;
    private int limitMode = MODE_BYTES;//1:输入长度按字节，2：按实际字符长度
    private long lastTipTime = 0L;
    private boolean showLimitTips = false;

    public SimpleEditText(Context context) {
        super(context);
        initView();
    }

    public SimpleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Fills in a hint from an ancestor first, then returns null when super supplies no connection.
     * Otherwise it wraps the connection so deletes take the key-event path.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        InputConnection connection = super.onCreateInputConnection(outAttrs);

        connection = applyParentHint(connection, outAttrs, this);

        if(connection == null) return null;

        return new KeyEventInputConnection(connection, true);
    }

    @SuppressLint("RestrictedApi")
    static InputConnection applyParentHint(
            InputConnection connection, EditorInfo outAttrs, View host) {

        // Only fills hintText when it is still null. It walks up the ancestors to the first
        // WithHint and stops at the first parent that is not a View.
        if(connection == null || outAttrs.hintText != null) return connection;

        ViewParent parent = host.getParent();
        while (parent instanceof View) {
            if (parent instanceof WithHint) {
                outAttrs.hintText =
                        ((WithHint) parent).getHint();
                break;
            }
            parent = parent.getParent();
        }

        return connection;
    }

    private class KeyEventInputConnection extends InputConnectionWrapper{

        public KeyEventInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            //beforeLength=1 afterLength=0 时转为退格键事件处理
            if (beforeLength == 1 && afterLength == 0) {
                // Without this, a keyboard deleting through deleteSurroundingText would bypass
                // internalKeyListener. The && means ACTION_UP is sent only if ACTION_DOWN
                // succeeded, and true is returned only when both succeed.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The view dispatches this event to internalKeyListener itself.
            return super.sendKeyEvent(event);
        }
    }

    @Override
    public void setOnKeyListener(OnKeyListener keyListener) {
        userKeyListener = keyListener;
    }

    /**
     * Leaves showLimitTips unchanged; only setLimitWithTips sets it.
     */
    public void setLimit(int maxBytes, int limitMode) {
        this.maxLength = maxBytes;
        this.limitMode = limitMode;
    }

    public void setLimitWithTips(int maxBytes, int limitMode, boolean show) {
        this.maxLength = maxBytes;
        this.limitMode = limitMode;
        this.showLimitTips = show;
    }

    /**
     * Also forces byte mode, whatever mode was set before.
     */
    public void setTextLength(int maxBytes) {
        this.maxLength = maxBytes;
        this.limitMode = MODE_BYTES;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        // Saved in beforeTextChanged, where after is the number of new chars. They locate the
        // inserted span [start, start + changeLength) once the text has changed.
        int start;
        int changeLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.start = start;
            this.changeLength = after;
        }

        @Override
        public void afterTextChanged(Editable e) {
            String input = getText().toString();
            if (limitMode == MODE_BYTES && input.getBytes().length > maxLength) {
                // Matches a bracketed token at the end of the insert, such as "[ab]", so such a
                // token is removed whole rather than one char at a time.
                Pattern p = Pattern.compile("\\[[^\\[]*?\\]$");
                String insert = "";
                String headStr = "";
                String tailStr = "";
                try {
                    headStr = input.substring(0, start);
                    tailStr = input.substring(start + changeLength);
                    insert = input.substring(start, start + changeLength);
                    // If the text around the insert is already over the limit, it is left
                    // untouched and nothing is trimmed.
                    if (headStr.getBytes().length + tailStr.getBytes().length > maxLength) {
                        return;
                    }
                    // Trims from the end of the insert until the whole text fits. Example: insert
                    // "x[ab]" first loses "[ab]" (4 chars), then "x", if still too long.
                    while (input.getBytes().length > maxLength && insert.length() > 0) {
                        Matcher m = p.matcher(insert);
                        int removeLen = 1;
                        if (m.find()) {
                            removeLen = m.group(0).length();
                        } else if (insert.length() > 1 && Character.isLowSurrogate(insert.charAt(insert.length() - 1))
                                && Character.isHighSurrogate(insert.charAt(insert.length() - 2))) {
                            removeLen = 2;
                        }
                        insert = insert.substring(0, insert.length() - removeLen);
                        input = headStr + insert + tailStr;
                    }
                    setSelection(headStr.length() + insert.length());
                    // This replace fires the watcher again. The new text fits, so that pass does
                    // nothing more.
                    getEditableText().replace(start, start + changeLength, insert);
                    showLimitTip();
                } catch (Throwable ex) {
                    Logger.error(TAG, "afterTextChanged, headStr:" + headStr + ", tailStr = " + tailStr + ", insert = " + insert, ex);
                }
            } else if (limitMode == MODE_CHARS && input.length() > maxLength) {
                int overflow = input.length() - maxLength;
                // Example: limit 150, 148 chars plus 5 inserted at 10 gives 153. The overflow of 3
                // is at most 5, so keepEnd = 12, chars 12 to 15 are deleted and the caret goes to
                // 12.
                if (overflow <= changeLength && start + changeLength <= input.length()) {
                    // Trims the end of the insert so the text around it is kept.
                    int keepEnd = start + changeLength - overflow;
                    getEditableText().delete(keepEnd, start + changeLength);
                    setSelection(keepEnd);
                    showLimitTip();
                    return;
                }
                // Used when the overflow is larger than the insert, such as text already over the
                // limit. It keeps the first maxLength chars, and the resulting setText pass then
                // fits.
                setText(input.substring(0, maxLength));
                setSelection(maxLength);
                showLimitTip();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(s, start, before, count);
            }
        }
    };

    /**
     * Shows at most one toast per 500 ms, and only when tips were enabled through
     * setLimitWithTips.
     */
    private void showLimitTip() {
        if (showLimitTips) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastTipTime > 500) {
                lastTipTime = curTime;
                CustomToast.createWithDuration(getContext(), getContext().getString(R.string.input_content_over_tips), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initView() {
        // In layout preview the watcher and key listener are not attached, so no limits or delete
        // handling apply there.
        if (isInEditMode()) {
            return;
        }
        addTextChangedListener(textWatcher);
        setFocusable(true);
        // Calls super directly because the overridden setOnKeyListener would only store the
        // listener.
        super.setOnKeyListener(internalKeyListener);
    }

}
