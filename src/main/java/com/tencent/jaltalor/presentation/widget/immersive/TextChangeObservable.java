package com.tencent.jaltalor.presentation.widget.immersive;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.util.Checks;

import f.a.b0;
import f.a.d0;
import f.a.e0;

public class TextChangeObservable {


    /**
     * editText must not be null. editBtn may be null.
     */
    public static b0<String> observeText(@NonNull EditText editText, View editBtn) {
    	Checks.checkNotNull(editText, "Edit Text cannot be null.");
        return b0.a(new TextChangeEmitter(editText, editBtn));
    }


    static class TextChangeEmitter implements TextWatcher, e0<String> {
        private d0<String> emitter;
        private View visibilityTarget;

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (visibilityTarget != null) {
                // editBtn is hidden while the text is empty and shown otherwise.
                visibilityTarget.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
            emitter.a(s.toString());
        }

        @Override
        public void subscribe(d0<String> e){
            emitter = e;
        }

        private TextChangeEmitter(@NonNull EditText editText, View clearTextBtn) {
            // The watcher is attached at construction, so it follows every later text change.
            editText.addTextChangedListener(this);
            visibilityTarget = clearTextBtn;
        }
    }

}
