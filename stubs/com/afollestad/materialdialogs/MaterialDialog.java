// Stand-in for the material-dialogs library: a plain framework Dialog with a title, content, an input
// field, a custom layout and positive, neutral and negative buttons wired to the button and input callbacks.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    private final Builder builder;
    private View customView;

    MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        root.setBackgroundColor(builder.theme == Theme.LIGHT ? Color.WHITE : Color.DKGRAY);
        if (builder.title != null) {
            root.addView(text(builder.title, 20));
        }
        if (builder.content != null) {
            root.addView(text(builder.content, 16));
        }
        final EditText input;
        if (builder.inputCallback != null) {
            input = new EditText(context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                input.setInputType(builder.inputType);
            }
            root.addView(input);
        } else {
            input = null;
        }
        if (builder.customLayout != 0) {
            customView = LayoutInflater.from(context).inflate(builder.customLayout, root, false);
            if (builder.customScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        final Button positive = button(buttons, builder.positiveText, 0, input);
        button(buttons, builder.neutralText, 1, input);
        button(buttons, builder.negativeText, 2, input);
        root.addView(buttons);
        if (input != null && positive != null && !builder.inputAllowEmpty) {
            positive.setEnabled(input.length() > 0);
            input.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    positive.setEnabled(s.length() > 0);
                }
            });
        }
        setContentView(root);
    }

    private TextView text(CharSequence value, int size) {
        TextView view = new TextView(builder.context);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(builder.theme == Theme.LIGHT ? Color.BLACK : Color.WHITE);
        return view;
    }

    private Button button(LinearLayout row, CharSequence label, final int which, final EditText input) {
        if (label == null) {
            return null;
        }
        Button button = new Button(builder.context);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (which == 0 && input != null) {
                    builder.inputCallback.onInput(MaterialDialog.this, input.getText());
                }
                if (builder.callback != null) {
                    if (which == 0) {
                        builder.callback.onPositive(MaterialDialog.this);
                    } else if (which == 1) {
                        builder.callback.onNeutral(MaterialDialog.this);
                    } else {
                        builder.callback.onNegative(MaterialDialog.this);
                    }
                }
                // Always dismisses after the callbacks; the library skips that when autoDismiss is
                // off, an option this stub lacks.
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }

    /** The inflated custom layout. */
    public View getCustomView() {
        return customView;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setTypeface(TextView view, Typeface typeface) {
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** Button callback: onPositive, onNegative, onNeutral; empty by default. */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    /** Called with the typed text on the positive button. */
    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence neutralText;
        CharSequence negativeText;
        Theme theme = Theme.LIGHT;
        int inputType = -1;
        CharSequence inputHint;
        CharSequence inputPrefill;
        boolean inputAllowEmpty = true;
        InputCallback inputCallback;
        ButtonCallback callback;
        int customLayout;
        boolean customScroll;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        GravityEnum itemsGravity = GravityEnum.START;
        int itemColor = Color.BLACK;
        Typeface typeface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            return title(context.getString(title));
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positive) {
            positiveText = context.getString(positive);
            return this;
        }

        public Builder neutralText(int neutral) {
            neutralText = context.getString(neutral);
            return this;
        }

        public Builder negativeText(int negative) {
            negativeText = context.getString(negative);
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        /**
         * getString(0) throws here, while the library treats a zero hint or prefill id as none.
         */
        public Builder input(int hint, int prefill, boolean allowEmpty, InputCallback callback) {
            inputAllowEmpty = allowEmpty;
            return input(context.getString(hint), context.getString(prefill), callback);
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder customView(int layout, boolean scroll) {
            customLayout = layout;
            customScroll = scroll;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * No setters exist here, so the items gravity stays START, the item color black and
         * getRegularFont null; the library's builder has setters for all three.
         */
        public GravityEnum getItemsGravity() {
            return itemsGravity;
        }

        public int getItemColor() {
            return itemColor;
        }

        public Typeface getRegularFont() {
            return typeface;
        }
    }
}
