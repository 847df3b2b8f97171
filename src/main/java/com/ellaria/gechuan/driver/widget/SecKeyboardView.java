/*
 * Drives a KeyboardView that is handed in, attached to one EditText. The constructor loads the
 * three key layouts once, registers itself as the key listener and hooks the field's touch and
 * focus events to show() and hide(). onKey edits the field's Editable directly at the current
 * selection and swaps pages with setKeyboard. The shift state lives in mUpperCase, separate from
 * any page, so it carries across page changes. shuffleNumbers rewrites the number page's Key
 * objects in place, so every later visit shows the new order.
 */
package com.ellaria.gechuan.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ellaria.gechuan.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 密码安全键盘：给密码框换上应用自己的键盘（字母 / 数字 / 符号三页），不经过系统和第三方输入法，
 * 防止输入被记录。每次切到数字页时数字键的位置重新打乱，按键不弹出放大预览，防止被旁人看到。
 * 点密码框时弹出，点“完成”或密码框失去焦点时收起。
 */
public class SecKeyboardView implements KeyboardView.OnKeyboardActionListener {

    /** 切到数字页 */
    private static final int KEYCODE_NUMBER = -10;
    /** 切到符号页 */
    private static final int KEYCODE_SYMBOL = -11;
    /** 切到字母页 */
    private static final int KEYCODE_LETTER = -12;

    private final Activity mActivity;
    private final EditText mEditText;
    private final KeyboardView mKeyboardView;
    private final Keyboard mLetterKeyboard;
    private final Keyboard mNumberKeyboard;
    private final Keyboard mSymbolKeyboard;
    /**
     * Kept here rather than read back from the letter keyboard, so it survives trips to the number
     * and symbol pages and can be reapplied on return.
     */
    private boolean mUpperCase;

    public SecKeyboardView(Activity activity, EditText editText, KeyboardView keyboardView) {
        mActivity = activity;
        mEditText = editText;
        mKeyboardView = keyboardView;
        mLetterKeyboard = new Keyboard(activity, R.xml.keyboard_letter);
        mNumberKeyboard = new Keyboard(activity, R.xml.keyboard_number);
        mSymbolKeyboard = new Keyboard(activity, R.xml.keyboard_symbol);

        mKeyboardView.setKeyboard(mLetterKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setOnKeyboardActionListener(this);

        // 不弹系统输入法
        mEditText.setShowSoftInputOnFocus(false);
        // Returning false lets the EditText still process the touch, so the cursor moves and focus
        // is taken as usual. Calling show() on ACTION_UP also covers taps on a field that already
        // has focus, where the focus listener would not fire again.
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                show();
            }
            return false;
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show();
            } else {
                hide();
            }
        });
    }

    private void show() {
        // Dismisses any system keyboard already open for this window before revealing the custom
        // one.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * 数字页的 10 个数字键重新随机排列
     */
    private void shuffleNumbers() {
        // Collects each key whose first code is a digit and shuffles only the codes. It writes
        // them back in the original key order, so every key keeps its place and size but gets a
        // new digit and matching label. Keys such as delete are left alone.
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        List<Integer> digits = new ArrayList<>();
        for (Keyboard.Key key : mNumberKeyboard.getKeys()) {
            if (key.codes.length > 0 && key.codes[0] >= '0' && key.codes[0] <= '9') {
                digitKeys.add(key);
                digits.add(key.codes[0]);
            }
        }
        Collections.shuffle(digits);
        for (int i = 0; i < digitKeys.size(); i++) {
            Keyboard.Key key = digitKeys.get(i);
            int code = digits.get(i);
            key.codes = new int[]{code};
            // Casting the character code back gives the label, so code 55 gives "7".
            key.label = String.valueOf((char) code);
        }
    }

    private void setLetterCase(boolean upper) {
        mUpperCase = upper;
        mLetterKeyboard.setShifted(upper);
        // Redraws every key so the new shift state shows at once.
        mKeyboardView.invalidateAllKeys();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = mEditText.getText();
        // Selection indices are -1 when the field has no selection. Clamping to 0 makes edits
        // apply at the start of the text instead of failing.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // A non-empty selection is deleted whole, with the bounds ordered because start
                // can exceed end after a backwards selection. Otherwise the one character before
                // the cursor goes, and at position 0 nothing happens.
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                setLetterCase(!mUpperCase);
                break;
            case KEYCODE_NUMBER:
                // Shuffling before setKeyboard means the page appears with the new labels already
                // in place.
                shuffleNumbers();
                mKeyboardView.setKeyboard(mNumberKeyboard);
                break;
            case KEYCODE_SYMBOL:
                mKeyboardView.setKeyboard(mSymbolKeyboard);
                break;
            case KEYCODE_LETTER:
                mKeyboardView.setKeyboard(mLetterKeyboard);
                // Reapplies the kept case to the letter page and redraws it when coming back from
                // another page.
                setLetterCase(mUpperCase);
                break;
            case Keyboard.KEYCODE_DONE:
                hide();
                break;
            // Any other code is taken as the character itself. Upper-casing applies only on the
            // letter page while shift is on, and the character replaces any selected text.
            default:
                char c = (char) primaryCode;
                if (mKeyboardView.getKeyboard() == mLetterKeyboard && mUpperCase) {
                    c = Character.toUpperCase(c);
                }
                editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf(c));
                break;
        }
    }

    /**
     * Presses, raw text and swipes need no handling here; every edit goes through onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
