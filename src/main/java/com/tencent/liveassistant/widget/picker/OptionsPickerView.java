/*
 * Shows a bottom picker of up to three linked option wheels, with a title, a submit button and a
 * cancel button, built on the base picker's overlay and animations. The constructor inflates the
 * options layout into the inherited content container. It hands the wheel area to a WheelOptions,
 * which the setters then drive for data, labels, cyclic scrolling and the selected indexes. A
 * click on either button reads the current wheel indexes and passes them to the registered
 * listener as a selection or a cancel, then dismisses the picker.
 */
package com.tencent.liveassistant.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.picker.view.BasePickerView;
import com.tencent.liveassistant.widget.picker.view.WheelOptions;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    /**
     * Tags mark the two buttons so onClick can tell them apart by tag instead of by view id.
     */
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";

    WheelOptions optionsWheel;
    private View submitButton;
    private View cancelButton;
    private TextView titleView;

    /**
     * Optional; when null, a button click only dismisses the picker.
     */
    private OnOptionsSelectListener optionsListener;

    /**
     * Both callbacks get the first, second and third wheel indexes as read at the moment the
     * button is clicked.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelected(int optionIndex1, int optionIndex2, int optionIndex3);
        void onOptionsCancel(int optionIndex1, int optionIndex2, int optionIndex3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        // This must come before the lookups below, because findView searches only
        // contentContainer, the bottom panel created by the superclass constructor.
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);

        submitButton = findView(R.id.btnSubmit);
        submitButton.setTag(SUBMIT_TAG);
        cancelButton = findView(R.id.btnCancel);
        cancelButton.setTag(CANCEL_TAG);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        titleView = (TextView) findView(R.id.tvTitle);

        View optionsPickerView = findView(R.id.optionspicker);

        optionsWheel = new WheelOptions<T>(optionsPickerView);
    }

    public void setOptions(ArrayList<T> options) {
        // Single level: the second and third levels are null and scrolling is not cyclic.
        optionsWheel.setPicker(options, null, null, false);
    }

    public void setSelectedIndex(int index) {
        // Selects index on the first wheel and resets the other two wheels to 0.
        optionsWheel.setCurrentItems(index, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Any view whose tag is not CANCEL_TAG counts as submit. The tag must be a String, or the
        // cast fails.
        String tag = (String) v.getTag();
        if (tag.equals(CANCEL_TAG)) {
            if (optionsListener != null) {
                // The indexes are read before dismiss starts the exit animation.
                int[] index = optionsWheel.getCurrentItems();
                optionsListener.onOptionsCancel(index[0], index[1], index[2]);
            }
            dismiss();
        } else {
            if (optionsListener != null) {
                int[] index = optionsWheel.getCurrentItems();
                optionsListener.onOptionsSelected(index[0], index[1], index[2]);
            }
            dismiss();
        }
    }

    public void setLinkedOptions(ArrayList<T> items, ArrayList<ArrayList<T>> itemsAdditional, boolean cyclic) {
        // Two levels; the third level is passed as null.
        optionsWheel.setPicker(items, itemsAdditional, null, cyclic);
    }

    public void setCyclic(boolean cyclic) {
        optionsWheel.setCyclic(cyclic);
    }

    public void setThreeLevelOptions(ArrayList<T> items, ArrayList<ArrayList<T>> itemsAdditional, ArrayList<ArrayList<ArrayList<T>>> itemsTertiary, boolean cyclic) {
        optionsWheel.setPicker(items, itemsAdditional, itemsTertiary, cyclic);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSelectedIndexes(int index1, int index2) {
        // The third wheel is reset to 0.
        optionsWheel.setCurrentItems(index1, index2, 0);
    }

    public void setSelectedThreeIndexes(int index1, int index2, int index3) {
        optionsWheel.setCurrentItems(index1, index2, index3);
    }

    public void setLabel(String labels) {
        // Only the first wheel gets a label; the other two are passed null.
        optionsWheel.setLabels(labels, null, null);
    }

    public void setLabelPair(String labelX, String labelY) {
        optionsWheel.setLabels(labelX, labelY, null);
    }

    public void setLabelTriple(String labelX, String labelY, String labelZ) {
        optionsWheel.setLabels(labelX, labelY, labelZ);
    }

    public void setCyclicFlags(boolean xCyclic, boolean yCyclic, boolean zCyclic) {
        optionsWheel.setCyclicPerWheel(xCyclic, yCyclic, zCyclic);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsListener = listener;
    }
}
