package com.tencent.liveassistant.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c0;
import androidx.databinding.e0;
import androidx.databinding.l_2;
import androidx.databinding.y;
import androidx.databinding.o0.f0;
import androidx.databinding.o0.p;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.ui.viewmodel.message.MessageItemViewModel;
import com.tencent.jaltalor.component.common.ui.BaseTextView;

/**
 * Binds one MessageItemViewModel to this item's views. Bits 0x1 to 0x40 of mDirtyFlags track the
 * seven model members, 0x80 marks a new model and 0x100 marks a full refresh.
 */
public class PanelItemBinding extends MessageItemViewBinding {

    @i0
    private static final ViewDataBinding.j_2 sIncludes = null;
    @i0
    private static final SparseIntArray sViewsWithIds = null;
    @h0
    private final LinearLayout rootLayout;
    @h0
    private final ImageView leftIcon;
    @h0
    private final ImageView rightIcon;
    @h0
    private final ImageView bottomIcon;
    /**
     * Starts with every bit set, so i() reports pending work even before the constructor's j()
     * call replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public PanelItemBinding(@i0 l_2 bindingComponent, @h0 View root) {
        // The 8 must cover bindings indices 0 through 7, all of which the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private PanelItemBinding(l_2 bindingComponent, View root,
                             Object[] bindings) {
        // 7 equals the number of local field ids, 0 through 6, dispatched in a(int, Object, int).
        super(bindingComponent, root, 7, (BaseTextView) bindings[6],
                (BaseTextView) bindings[4], (BaseTextView) bindings[5], (BaseTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.bottomIcon = (ImageView) bindings[7];
        this.bottomIcon.setTag(null);

        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.countView.setTag(null);
        a(root);
        // 仅在第一次绑定时会无条件更新表达式
        j();
    }

    @Override
    public boolean i() {
        // Any pending bit counts, whether from a member change, a new model or a full refresh.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x100 is in every section mask in b(), so any lower
            // bits it drops are recomputed anyway.
            mDirtyFlags = 0x100L;
        }
        k();
    }

    @Override
    public void setModel(@i0 MessageItemViewModel Model) {
        // The field is written before its bit is set under the lock, so an evaluation that sees
        // 0x80 also sees the new model. There is no equality check: passing the same model again
        // still reruns all seven sections, and null is accepted.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        a(7);
        super.k();
    }

    @Override
    public boolean a(int variableId, @i0 Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((MessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((c0<String>) object, fieldId);
            case 1:
                return onChangeVisibleFlag((y) object, fieldId);
            case 2:
                return onChangeDescription((c0<String>) object, fieldId);
            case 3:
                return onChangeSubtitle((c0<String>) object, fieldId);
            case 4:
                return onChangeChecked((c0<Boolean>) object, fieldId);
            case 5:
                return onChangeCount((e0) object, fieldId);
            case 6:
                return onChangeEnabled((y) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the member dirty, and any other field id returns false. The same rule
     * holds for the six handlers below.
     */
    private boolean onChangeTitle(c0<String> ModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(y ModelOperated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(c0<String> ModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(c0<String> ModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(c0<Boolean> ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(e0 ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(y ModelTargetInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        String modelTitleTextGet = null;
        String modelContentTextGet = null;
        String modelTimeTextGet = null;
        boolean singleLine = false;
        int visibleViewGone = 0;
        int modelStateGetRoomCount = 0;
        int rightIconVisibility = 0;
        int visibleViewVisible = 0;
        Drawable checkButtonIndexCheked = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a concurrent setModel cannot swap the model partway through.
        MessageItemViewModel model = this.model;

        // Each section mask is its own bit plus 0x80 and 0x100, e.g. 0x1a0 = 0x20 | 0x80 | 0x100
        // for state. A new model or a full refresh therefore recomputes every section.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // read model.title
            if ((dirtyFlags & 0x181L) != 0) {
                c0<String> modelTitleText = null;
                if (model != null) {
                    modelTitleText = model.titleText;
                }
                a(0, modelTitleText);
                modelTitleTextGet = modelTitleText != null ? modelTitleText.b() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                y modelOperated = null;
                if (model != null) {
                    modelOperated = model.operated;
                }
                a(1, modelOperated);
                boolean modelOperatedGet = false;

                // With no model or member this is false, so nameView is gone and bottomIcon is
                // visible.
                modelOperatedGet = (modelOperated != null) ? modelOperated.b() : false;
                if ((dirtyFlags & 0x182L) != 0) {
                    if (modelOperatedGet) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                visibleViewVisible = modelOperatedGet ? android.view.View.VISIBLE : android.view.View.GONE;
                visibleViewGone = modelOperatedGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                c0<String> modelContentText = null;
                if (model != null) {
                    modelContentText = model.contentText;
                }
                a(2, modelContentText);
                modelContentTextGet = modelContentText != null ? modelContentText.b() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                c0<String> modelTimeText = null;
                if (model != null) {
                    modelTimeText = model.timeText;
                }
                a(3, modelTimeText);
                modelTimeTextGet = modelTimeText != null ? modelTimeText.b() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                c0<Boolean> modelSelected = null;
                if (model != null) {
                    modelSelected = model.selected;
                }
                a(4, modelSelected);
                boolean modelSelectedGet = ViewDataBinding.a(modelSelected != null ? modelSelected.b() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (modelSelectedGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                checkButtonIndexCheked = modelSelectedGet ?
                        ViewDataBinding.c(this.leftIcon, R.drawable.select)
                        : ViewDataBinding.c(this.leftIcon, R.drawable.un_selected);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                e0 modelState = null;
                if (model != null) {
                    modelState = model.state;
                }
                a(5, modelState);
                modelStateGetRoomCount = modelState != null ? modelState.b() : 0;
                // A count of 1 or more hides rightIcon. A count of 0, a negative count or a
                // missing state shows it.
                boolean hasRoomCount = modelStateGetRoomCount >= 1;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (hasRoomCount) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                rightIconVisibility = hasRoomCount ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                y modelTargetInvalid = null;
                if (model != null) {
                    modelTargetInvalid = model.targetInvalid;
                }
                a(6, modelTargetInvalid);

                boolean modelTargetInvalidGet = (modelTargetInvalid != null) ? modelTargetInvalid.b() : false;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (modelTargetInvalidGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A missing or false targetInvalid leaves timeView single-line.
                singleLine = !modelTargetInvalidGet;
            }
        }
        // Every view write happens after all values are read, outside the lock. Each write is
        // guarded by the same mask that guarded computing its value.
        if ((dirtyFlags & 0x190L) != 0) {
            p.a(this.leftIcon, checkButtonIndexCheked);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
            // nameView is touched here by applyButtonState and can also have its visibility
            // changed by the 0x182 block below.
            MessageItemViewModel.applyButtonState(this.nameView, modelStateGetRoomCount);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.bottomIcon.setVisibility(visibleViewGone);
            this.nameView.setVisibility(visibleViewVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // timeView shows model.contentText, while contentView below shows model.timeText and
            // countView shows model.titleText.
            f0.d(this.timeView, modelContentTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.timeView.setSingleLine(singleLine);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            f0.d(this.contentView, modelTimeTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            f0.d(this.countView, modelTitleTextGet);
        }
    }
}
