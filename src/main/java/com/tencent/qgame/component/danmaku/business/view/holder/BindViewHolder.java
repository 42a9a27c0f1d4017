/*
 * Base for list item holders that bind one item of type T; subclasses fill in bindData and
 * recycle, and getContext reads the Context from itemView.
 */
package com.tencent.qgame.component.danmaku.business.view.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹幕列表的ViewHolder：绑定一项数据，回收时释放它
 */
public abstract class BindViewHolder<T> extends RecyclerView.ViewHolder {

    public BindViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bindData(T data);

    public abstract void recycle();
}
