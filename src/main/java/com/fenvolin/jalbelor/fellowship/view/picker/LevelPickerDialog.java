/*
 * Inflates fs_select_picker, with two NumberPickers and cancel and submit buttons. The Builder
 * only stores the context and the listener for the private constructor. setLevelLists must fill
 * both columns before submit, which passes the pickers' current values, list indexes, together
 * with the dialog.
 */
package com.fenvolin.jalbelor.fellowship.view.picker;

import android.content.Context;
import android.widget.NumberPicker;

import com.fenvolin.jalbelor.fellowship.R;
import com.fenvolin.jalbelor.fellowship.groupinfo.model.ShopLevel;
import com.fenvolin.lib.design.widget.picker.view.BasePickerView;

import java.util.List;

/**
 * Two level columns, start and end; confirm hands both chosen indexes to the listener, which
 * dismisses the dialog when it accepts them.
 */
public class LevelPickerDialog extends BasePickerView {
    private final NumberPicker startPicker;
    private final NumberPicker endPicker;

    private LevelPickerDialog(Context context, final OnLevelSelectedListener listener) {
        super(context, R.layout.fs_select_picker);
        startPicker = findViewById(R.id.options1);
        endPicker = findViewById(R.id.options2);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnSubmit).setOnClickListener(v ->
                listener.onLevelSelected(startPicker.getValue(), endPicker.getValue(), this));
    }

    /** The start column's and the end column's levels, shown by their values. */
    public void setLevelLists(List<ShopLevel> startLevels, List<ShopLevel> endLevels) {
        fill(startPicker, startLevels);
        fill(endPicker, endLevels);
    }

    private static void fill(NumberPicker picker, List<ShopLevel> levels) {
        // Each list must hold at least one level: an empty one gives a max value of -1, which
        // NumberPicker rejects.
        String[] values = new String[levels.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = levels.get(i).getValue();
        }
        // The old displayed values are cleared first, so the old array is never read against the
        // new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // With a min of 0, the value is the list index: three levels give values 0 to 2, and
        // picking the third returns 2.
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Each refill resets the column to its first level.
        picker.setValue(0);
    }

    public interface OnLevelSelectedListener {
        void onLevelSelected(int startLevel, int endLevel, BasePickerView pickerView);
    }

    public static class Builder {
        private final Context context;
        private final OnLevelSelectedListener listener;

        public Builder(Context context, OnLevelSelectedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public LevelPickerDialog build() {
            return new LevelPickerDialog(context, listener);
        }
    }
}
