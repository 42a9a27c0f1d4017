/*
 * Drives a RecyclerView over an Object list, where each UserMessageItem gets a data-bound row
 * inside a SlideView and any other entry an empty View. Selection lives in each item's isSelected
 * flag and in the SelectionManager; the adapter keeps both in step, updating visible rows' view
 * models directly and catching up rows in onViewAttachedToWindow. Edit mode runs two shared
 * animators that scroll every visible row by slideOffset, and leaving it clears selection.
 * Read-marking and deletion change item state, rebind the list, recount the delete label and hand
 * the items to the MessageActivity.
 */
package com.tencent.liveassistant.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.MessageActivity;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.data.model.personal.UserMessageItem;
import com.tencent.liveassistant.databinding.MessageItemViewBinding;
import com.tencent.liveassistant.databinding.MyPersonalListBinding;
import com.tencent.liveassistant.ui.viewmodel.message.MessageItemViewModel;
import com.tencent.liveassistant.widget.layout.SlideView;
import com.tencent.liveassistant.widget.recyclerview.selection.SelectableViewHolder;
import com.tencent.liveassistant.widget.recyclerview.selection.SelectionManager;
import io.reactivex.disposables.CompositeDisposable;
import app.media.LiveLog;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private static final String TAG = "MessageAdapter";
    /**
     * Placeholder rows get a bare View with no binding; item rows get a SlideView holding a
     * MessageItemViewBinding.
     */
    private static final int VIEW_TYPE_PLACEHOLDER = 0;
    private static final int VIEW_TYPE_ITEM        = 1;
    private static final int ANIMATION_DURATION    = 300;

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;
    /**
     * Set true when either animator starts and back to false when it ends.
     */
    private boolean       isAnimating;
    /**
     * Written by setEditMode before an animator starts, so the shared end listener and
     * onViewAttachedToWindow read the newest mode.
     */
    private boolean       isEditMode;
    private int           slideOffset;

    private RecyclerView recyclerView;
    private MessageActivity activity;

    private CompositeDisposable imageLoader;

    /**
     * Tracks which holders count as selected; it is told of edit mode in setEditMode and cleared
     * together with the items' isSelected flags.
     */
    private SelectionManager selectionManager = new SelectionManager();

    /**
     * UserMessageItem entries become item rows and anything else, such as a Boolean, becomes a
     * placeholder; indexes here are adapter positions.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * True only while refreshSelection runs selectionManager.notifyChanged, so a holder's
     * setSelected then just resets its SlideView.
     */
    private boolean suppressSelection = false;

    public Boolean isLoading = false;

    private MessageViewHolder currentHolder = null;

    private MyPersonalListBinding bottomBarBinding;

    public MessageAdapter(RecyclerView recyclerView, MyPersonalListBinding bottomBarBinding, MessageActivity activity,
                          CompositeDisposable imageLoader) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        // Derived from the same 36 that onCreateViewHolder passes, negated, as each item row's
        // left margin; scrolling a row to -slideOffset shifts its content right by this amount.
        this.slideOffset = DensityUtil.dpToPx(recyclerView.getContext(), 36);
        // Hide runs scrollX from 0 to -slideOffset over 300 ms; show runs it back from
        // -slideOffset to 0, both through the same update and state listeners.
        hideAnimator = ValueAnimator.ofInt(0, -slideOffset);
        hideAnimator.setDuration(ANIMATION_DURATION);
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only attached children move; rows attached later get their offset in
                // onViewAttachedToWindow instead.
                final int count = recyclerView.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        View view = recyclerView.getChildAt(i);
                        MessageViewHolder holder = (MessageViewHolder) recyclerView.getChildViewHolder(view);
                        // Placeholder holders have no binding, so this test skips them and leaves
                        // their scroll alone.
                        if (holder .getBinding() instanceof MessageItemViewBinding) {
                            view.scrollTo((Integer) animation.getAnimatedValue(), 0);
                        }
                    }
                }
            }
        };
        hideAnimator.addUpdateListener(updateListener);
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;

                // Runs after either animator ends; since isEditMode was set before the start, only
                // the show animation, which leaves edit mode, clears the selection.
                if (!isEditMode) {
                    clearSelection();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        hideAnimator.addListener(animatorListener);
        showAnimator = ValueAnimator.ofInt(-slideOffset, 0);
        showAnimator.setDuration(ANIMATION_DURATION);
        showAnimator.addUpdateListener(updateListener);
        showAnimator.addListener(animatorListener);

        this.bottomBarBinding = bottomBarBinding;
        this.imageLoader = imageLoader;
    }

    /**
     * Collects selected items whose state is below 1, raises each to 1, then rebinds, recounts the
     * label and sends them together to signMessages; with no match nothing is notified or sent.
     * Example: three selected items with states 0, 1 and 0 send only the two that were 0.
     */
    public void markSelectedAsRead() {
        List<UserMessageItem> items = new ArrayList<>();
        for (Object object : this.items) {
            if (object instanceof UserMessageItem) {
                UserMessageItem item = (UserMessageItem) object;
                if (item.isSelected && item.state < 1) {
                    item.state = 1;
                    items.add(item);
                }
            }
        }

        if (items.size() > 0) {
            notifyDataSetChanged();
            updateDeleteButton();
            activity.signMessages(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Boolean entries and any type other than UserMessageItem fall through to the placeholder
        // type.
        Object obj = items.get(position);
        if (obj instanceof Boolean) {
            return VIEW_TYPE_PLACEHOLDER;
        }

        if (obj instanceof UserMessageItem) {
            return VIEW_TYPE_ITEM;
        }

        return VIEW_TYPE_PLACEHOLDER;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items shift.
        return position;
    }

    /**
     * Counts selected items in the whole list, not only visible rows, and writes the bottom-bar
     * label: the base text alone at zero, or the base text followed by the count in parentheses,
     * e.g. (2) for two selected.
     */
    public void updateDeleteButton() {
        int count = 0;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof UserMessageItem && ((UserMessageItem) items.get(i)).isSelected) {
                count++;
            }
        }

        if (count > 0) {
            String delete = "删除(" + count + ")";
            bottomBarBinding.countText.setText(delete);
        } else {
            bottomBarBinding.countText.setText("删除");
        }
    }

    /**
     * The flag is written before the animator starts so the end listener sees the new mode;
     * entering edit mode runs hideAnimator, leaving it runs showAnimator, whose end clears
     * selection.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (isEditMode) {
            hideAnimator.start();
        } else {
            showAnimator.start();
        }

        selectionManager.setEditMode(editMode);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Returns at the first selected UserMessageItem; false for an empty list or one with nothing
     * selected.
     */
    public boolean hasSelection() {
        for (Object object : items) {
            if (object instanceof UserMessageItem) {
                if (((UserMessageItem) object).isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    public void release() {
        onRelease();
    }

    private void onRelease() {

    }

    /**
     * While notifyChanged runs, suppressSelection makes each holder's setSelected only reset its
     * SlideView; the flag is cleared afterwards so later setSelected calls work normally.
     */
    public void refreshSelection() {
        suppressSelection = true;
        selectionManager.notifyChanged();
        suppressSelection = false;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_ITEM: {
                // Item rows are a SlideView whose content is the inflated message_item_view root;
                // the SlideView, not the binding root, becomes the holder's itemView.
                SlideView slideView = new SlideView(parent.getContext());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The negative left margin pulls part of the row off screen; the edit-mode scroll
                // of -slideOffset brings that part back into view.
                params.setMargins(DensityUtil.dpToPx(LiveAssistantApplication.getInstance(), -36), 0, 0, 0);
                slideView.setLayoutParams(params);
                MessageItemViewBinding itemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.message_item_view, parent, false);
                slideView.setContentView(itemBinding.getRoot());
                holder = new MessageViewHolder(slideView);
                holder.setBinding(itemBinding);
                break;
            }
            default: {
                // Placeholder holders never receive a binding or item, which is why binding use
                // elsewhere is guarded by instanceof checks.
                holder = new MessageViewHolder(new View(parent.getContext()));
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Object obj = items.get(position);
        if (obj instanceof UserMessageItem) {
            UserMessageItem item = (UserMessageItem) obj;
            // A new view model is built on every bind, wrapping the item and the shared
            // CompositeDisposable; placeholder positions stay unbound.
            MessageItemViewModel model = new MessageItemViewModel(item, imageLoader);
            holder.getBinding().setVariable(7, model);
            holder.setItem(item);
            LiveLog.info(TAG, "onBindViewHolder pos:" + position + " title:" + item.title + " modelTitle:" + model.titleText.get());
        }
    }

    /**
     * Removes each selected item through the iterator, which avoids the
     * ConcurrentModificationException a list remove inside for-each would raise; removed items get
     * state 1000 and are sent together to signMessages after a rebind and label recount. With
     * nothing selected, nothing happens.
     */
    public void removeSelectedItems() {
        List<UserMessageItem> messageItems = new ArrayList<>();
        Iterator<Object> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof UserMessageItem) {
                UserMessageItem item = (UserMessageItem) object;
                if (item.isSelected) {
                    item.state = 1000;
                    messageItems.add(item);
                    iterator.remove();
                }
            }
        }

        if (messageItems.size() > 0) {
            notifyDataSetChanged();
            updateDeleteButton();
            activity.signMessages(messageItems);
        }
    }

    /**
     * Clears isSelected on every item, then pushes that into the view models of visible rows only;
     * off-screen rows pick it up on attach or rebind. The SelectionManager is then cleared and the
     * label reset.
     */
    public void clearSelection() {
        for (Object object : items) {
            if (object instanceof UserMessageItem) {
                ((UserMessageItem) object).isSelected = false;
            }
        }

        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recyclerView.getChildAt(i);
            MessageViewHolder holder = (MessageViewHolder) recyclerView.getChildViewHolder(view);
            if (holder != null && holder.getBinding() instanceof MessageItemViewBinding) {
                MessageItemViewBinding itemViewBinding = (MessageItemViewBinding) holder.getBinding();
                itemViewBinding.getModel().setSelected(holder.getItem().isSelected);
            }
        }

        selectionManager.clearSelection();
        updateDeleteButton();
    }

    /**
     * Sets every item's isSelected to value, syncs visible rows' view models and passes each
     * visible holder to handleHolder; when deselecting, the manager is also cleared. Example: 20
     * items with 6 on screen and value true mark all 20, update 6 models and label 20.
     */
    public void setAllSelected(boolean value) {
        for (Object object : items) {
            if (object instanceof UserMessageItem) {
                ((UserMessageItem) object).isSelected = value;
            }
        }

        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recyclerView.getChildAt(i);
            MessageViewHolder holder = (MessageViewHolder) recyclerView.getChildViewHolder(view);
            if (holder != null) {
                if (holder.getBinding() instanceof MessageItemViewBinding) {
                    MessageItemViewBinding itemViewBinding = (MessageItemViewBinding) holder.getBinding();
                    itemViewBinding.getModel().setSelected(holder.getItem().isSelected);
                }
                selectionManager.handleHolder(holder);
            }
            updateDeleteButton();
        }

        if (!value) {
            selectionManager.clearSelection();
        }
        updateDeleteButton();
    }

    /**
     * Finds the first item whose uid and msgId both match (TextUtils.equals treats two nulls as
     * equal) and, if its row is laid out, sets the message status on that row's view model; the
     * UserMessageItem itself is not changed and the loop stops at the first match.
     */
    public void updateItemStatus(PushMessage message) {
        if (message == null) {
            LiveLog.error(TAG, "updateItemStatus error , messgae is null");
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof UserMessageItem) {
                UserMessageItem item = (UserMessageItem) object;
                if (item.uid == message.uid && TextUtils.equals(item.msgId, message.msgId)) {
                    // the item's holder, or null when it is not laid out
                    MessageViewHolder holder = (MessageViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null && holder.getBinding() instanceof MessageItemViewBinding) {
                        MessageItemViewBinding itemViewBinding = (MessageItemViewBinding) holder.getBinding();
                        itemViewBinding.getModel().state.set(message.status);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Replaces the list contents and rebinds everything; selection flags come from the given
     * items.
     */
    public void setItems(@NonNull List<UserMessageItem> messageItems) {
        items.clear();
        items.addAll(messageItems);
        notifyDataSetChanged();
    }

    /**
     * Brings a newly attached item row in line with current state without animation: scrollX is
     * -slideOffset in edit mode or 0 otherwise, and the model's selected flag is copied from the
     * item.
     */
    @Override
    public void onViewAttachedToWindow(MessageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getBinding() instanceof MessageItemViewBinding) {
            holder.itemView.scrollTo(isEditMode ? -slideOffset : 0, 0);
            MessageItemViewBinding itemViewBinding = (MessageItemViewBinding) holder.getBinding();
            itemViewBinding.getModel().setSelected(holder.getItem().isSelected);
        }
    }

    /**
     * A null model is ignored; otherwise the click goes to the model, and when the view is a
     * LinearLayout and the item's state is below 1, item and model both get state 1 and the single
     * item goes to signMessage.
     */
    public void onItemClick(View view, MessageItemViewModel model) {
        if (model != null) {
            LiveLog.debug(TAG, "selectMessage, message=" + model.titleText.get());
            model.onClick(view);

            if (view instanceof LinearLayout) {
                UserMessageItem messageItem = model.getMessageItem();
                if (messageItem != null && messageItem.state < 1) {
                    messageItem.state = 1;
                    model.state.set(1);
                    activity.signMessage(model.getMessageItem());
                }
            }
        }
    }

    /**
     * Serves both row types, though only item rows have a SlideView, binding and item. It
     * registers with the adapter's SelectionManager on construction and handles clicks from the
     * row, the SlideView's button and the name view.
     */
    public class MessageViewHolder extends SelectableViewHolder implements View.OnClickListener {

        private SlideView        slideView;
        private ViewDataBinding  binding;
        private UserMessageItem  item;
        public  Boolean          isOpen       = false;
        /**
         * Last state applied to the SlideView, so setSelected only closes or locks sliding when
         * selection actually changes.
         */
        private boolean          lastSlideState = false;

        public MessageViewHolder(View itemView) {
            super(itemView, selectionManager);

            if (itemView instanceof SlideView) {
                slideView = (SlideView) itemView;
                // Clicks from the SlideView's button also arrive in onClick.
                slideView.setButtonListener(this);
            }

            itemView.setOnClickListener(this);
            setItemBackground(itemView.getBackground());
        }

        /**
         * A null binding is ignored; an item binding also routes its nameView clicks to onClick.
         */
        public void setBinding(ViewDataBinding binding) {
            if(binding != null) {
                this.binding = binding;
                if (binding instanceof MessageItemViewBinding) {
                    MessageItemViewBinding itemViewBinding = (MessageItemViewBinding) binding;
                    itemViewBinding.nameView.setOnClickListener(this);
                }
            }
        }

        public void setItem(@NonNull UserMessageItem item) {
            this.item = item;
        }

        @Override
        public void setSelected(boolean selected) {
            if (slideView == null) {
                return;
            }

            if (suppressSelection) {
                slideView.reset();
                return;
            }

            if (lastSlideState != selected) {
                if (selected) {
                    slideView.close();
                }
                slideView.setSlideDisabled(selected);
                lastSlideState = selected;
            }
            super.setSelected(selected);
        }

        public ViewDataBinding getBinding() {
            return this.binding;
        }

        public UserMessageItem getItem() {
            return this.item;
        }

        @Override
        public void onClick(View v) {

            if (binding instanceof MessageItemViewBinding) {

                if (item == null) {
                    return;
                }

                if (v.getId() == R.id.delete) {
                    List<UserMessageItem> messageItems = new ArrayList<>();
                    if (item != null) {
                        // Runs before removal so every SlideView is reset; items.contains stops a
                        // second click from acting on an item already removed.
                        refreshSelection();
                        if (items.contains(item)) {
                            messageItems.add(item);
                            items.remove(item);
                            notifyDataSetChanged();
                            item.state = 1000;
                            activity.signMessages(messageItems);
                        }
                    }
                } else {
                    // A true result makes the click a selection toggle: the item's flag flips, the
                    // model mirrors it and the delete label is recounted.
                    if (selectionManager.handleHolder(this)) {
                        // if holder as selectable item, update icon state
                        item.isSelected = !item.isSelected;
                        if (binding instanceof MessageItemViewBinding) {
                            MessageItemViewBinding itemViewBinding = (MessageItemViewBinding) binding;
                            itemViewBinding.getModel().setSelected(item.isSelected);
                        }

                        updateDeleteButton();
                    } else if (binding instanceof MessageItemViewBinding) {
                        onItemClick(v, ((MessageItemViewBinding)binding).getModel());
                    }
                }
            }
        }
    }
}
