/*
 * A four-box verification-code input in which each EditText from the inflated layout holds one
 * character. Focus moves forward when a box gets a character and back when a box is emptied. The
 * listener fires once every box is non-empty. viewList keeps the boxes in index order, and the
 * text watchers, getCode and resetInput all depend on that order.
 */
package com.ellaria.gechuan.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ellaria.gechuan.driver.R;

import java.util.ArrayList;
import java.util.List;

public class CodeInput extends LinearLayout {

    private List<EditText> viewList;
    private CodeInputListener listener;

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewList = new ArrayList<>();
        initCodeInput(context);
    }

    private void initCodeInput(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_code_input, this, false);
        addView(view);

        viewList.clear();
        // The loop count of 4 must match this id array; each watcher is given its box's position.
        int[] ids = {R.id.et0, R.id.et1, R.id.et2, R.id.et3};
        for (int i = 0; i < 4; i++) {
            EditText editText = view.findViewById(ids[i]);
            viewList.add(editText);
            editText.addTextChangedListener(new CodeTextWatcher(i));
            // On focus, the cursor goes after any existing text, so typing or deleting acts on the
            // last character.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    EditText codeInput = (EditText) v;
                    Editable content = codeInput.getEditableText();
                    Selection.setSelection(content, content.length());
                }
            });
        }
    }

    /**
     * Stops at the first empty box; the listener runs only when all four boxes hold at least one
     * character, and runs again on each later change while they stay full.
     */
    private void dealwithInput() {
        boolean isCompleteInput = true;
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i).getEditableText().length() < 1) {
                isCompleteInput = false;
                break;
            }
        }
        if (!isCompleteInput) {
            return;
        }
        if (null != listener) {
            listener.onInputComplete();
        }
    }

    public void setCodeInputListener(CodeInputListener listener) {
        this.listener = listener;
    }

    public interface CodeInputListener {
        void onInputComplete();
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < viewList.size(); i++) {
            // Joins the trimmed box contents in order, so "1","2","3","4" gives "1234"; empty
            // boxes add nothing.
            code.append(viewList.get(i).getText().toString().trim());
        }
        return code.toString();
    }

    public void resetInput() {
        for (int i = 0; i < viewList.size(); i++) {
            // Clearing each box fires its watcher, which moves focus backward; requesting focus on
            // box 0 afterward puts the cursor back at the start.
            viewList.get(i).getEditableText().clear();
        }
        viewList.get(0).requestFocus();
    }

    class CodeTextWatcher implements TextWatcher {

        private int index;

        public CodeTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied box other than the first sends focus to the previous box and skips the
            // completion check.
            if (index > 0 && s.length() == 0) {
                viewList.get(index - 1).requestFocus();
                return;
            }
            // A box holding one character, unless it is the last, moves focus forward; the last
            // box never advances but still reaches the completion check.
            if (index < 3 && s.length() == 1) {
                viewList.get(index + 1).requestFocus();
            }
            dealwithInput();
        }
    }
}
