/*
 * Turns an EditText's text changes into a shared RxJava Observable of strings, and optionally
 * shows a view only while the text is non-empty. The watcher is registered when observeText runs,
 * before anyone subscribes, so the visibility toggle works at once, but text is only emitted after
 * a subscription.
 */
package com.tencent.jaltalor.presentation.widget.immersive;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.util.Checks;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TextChangeObservable {


    public static Observable<String> observeText(@NonNull EditText editText, View editBtn) {
    	Checks.checkNotNull(editText, "Edit Text cannot be null.");
        // share() keeps a single upstream subscription for all observers; each new upstream
        // subscription replaces the stored emitter.
        return Observable.create(new TextChangeEmitter(editText, editBtn)).share();
    }


    static class TextChangeEmitter implements TextWatcher, ObservableOnSubscribe<String> {
        private ObservableEmitter<String> emitter;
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
                // GONE for null or empty text, VISIBLE otherwise.
                visibilityTarget.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
            if (emitter != null) {
                emitter.onNext(s.toString());
            }
        }

        @Override
        public void subscribe(ObservableEmitter<String> e){
            emitter = e;
        }

        private TextChangeEmitter(@NonNull EditText editText, View clearTextBtn) {
            editText.addTextChangedListener(this);
            visibilityTarget = clearTextBtn;
        }
    }

}
