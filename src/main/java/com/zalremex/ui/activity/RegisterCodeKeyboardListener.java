/*
 * Drives RegisterCodeActivity's four code boxes from a custom KeyboardView: txt_one to txt_four
 * hold the digits, and view_one to view_four are recoloured on every change. The boxes behave like
 * a stack, because input always finds the first empty box and delete always finds the last filled
 * one, so filled boxes stay contiguous from the left as long as only this listener edits them.
 * setSubmitEnabled is switched on when the fourth digit lands and off when it is removed, so
 * submit follows a complete code.
 */
package com.zalremex.ui.activity;

import com.zalremex.R;
import com.zalremex.ui.view.KeyboardView;
import com.zalremex.util.StringUtils;

/**
 * Four single-digit boxes are filled left to right, and deletions go right to left. The one box
 * drawn with colour R.color.ff609f24 instead of background_color is the next box to be edited.
 */
class RegisterCodeKeyboardListener implements KeyboardView.OnKeyboardListener {
    final RegisterCodeActivity activity;

    RegisterCodeKeyboardListener(RegisterCodeActivity registerCodeActivity) {
        this.activity = registerCodeActivity;
    }

    /**
     * The digit goes into the first empty box. Input is ignored once all four boxes are filled.
     */
    public void onListener(String number) {
        // Checks go left to right, so with boxes one and two filled a new digit lands in box
        // three, e.g. 5 then 2 then 7 gives 5, 2, 7 with box four marked.
        if (StringUtils.isEmptyOrNull(this.activity.txt_one.getText().toString())) {
            this.activity.txt_one.setText(number);
            // All four colours are rewritten in every branch, so the marker ends in the right
            // place whatever was shown before.
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            // Box one is now filled, so the marker moves to box two.
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
        } else if (StringUtils.isEmptyOrNull(this.activity.txt_two.getText().toString())) {
            this.activity.txt_two.setText(number);
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
        } else if (StringUtils.isEmptyOrNull(this.activity.txt_three.getText().toString())) {
            this.activity.txt_three.setText(number);
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
        } else if (StringUtils.isEmptyOrNull(this.activity.txt_four.getText().toString())) {
            // The last box is filled: no box is marked, and submit is enabled only now.
            this.activity.txt_four.setText(number);
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            // The only place submit is turned on; the three branches above leave its state
            // unchanged.
            this.activity.setSubmitEnabled(true);
        }
    }

    /**
     * Clears the rightmost filled box and moves the marker onto it. With all boxes empty, nothing
     * happens.
     */
    public void onCancleListener() {
        // Checks run right to left, so with 3 and 8 entered a delete clears box two and marks it,
        // and the next digit goes back into box two.
        if (!StringUtils.isEmptyOrNull(this.activity.txt_four.getText().toString())) {
            // Marking the cleared box shows where the next digit will go, and every delete branch
            // follows the same rule.
            this.activity.txt_four.setText("");
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
            // Submit is disabled once the fourth digit is removed. Earlier deletions leave it
            // disabled.
            this.activity.setSubmitEnabled(false);
        } else if (!StringUtils.isEmptyOrNull(this.activity.txt_three.getText().toString())) {
            // Submit needs no change here: it is already off because box four is empty.
            this.activity.txt_three.setText("");
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
        } else if (!StringUtils.isEmptyOrNull(this.activity.txt_two.getText().toString())) {
            this.activity.txt_two.setText("");
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
        } else if (!StringUtils.isEmptyOrNull(this.activity.txt_one.getText().toString())) {
            // Afterwards every box is empty and box one is marked, so a further delete falls
            // through every check.
            this.activity.txt_one.setText("");
            this.activity.view_one.setBackgroundColor(this.activity.getResources().getColor(R.color.ff609f24));
            this.activity.view_two.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_three.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
            this.activity.view_four.setBackgroundColor(this.activity.getResources().getColor(R.color.background_color));
        }
    }

    /**
     * Space and enter keys have no effect on the code boxes.
     */
    public void onBlankListener() {
    }

    /**
     * Enter does nothing, even with all four digits entered.
     */
    public void onEnterListener() {
    }
}
