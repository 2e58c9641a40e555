// Stand-in for the material-dialogs library: a plain framework Dialog with a title, content, an input
// field, a custom layout and positive, neutral and negative buttons wired to the l and n callbacks.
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
                    builder.inputCallback.a(MaterialDialog.this, input.getText());
                }
                if (builder.callback != null) {
                    if (which == 0) {
                        builder.callback.b(MaterialDialog.this);
                    } else if (which == 1) {
                        builder.callback.d(MaterialDialog.this);
                    } else {
                        builder.callback.c(MaterialDialog.this);
                    }
                }
                dismiss();
            }
        });
        row.addView(button);
        return button;
    }

    /** The inflated custom layout. */
    public View g() {
        return customView;
    }

    public Builder b() {
        return builder;
    }

    public void a(TextView view, Typeface typeface) {
        if (typeface != null) {
            view.setTypeface(typeface);
        }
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
        n inputCallback;
        l callback;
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

        public Builder a(int title) {
            return a(context.getString(title));
        }

        public Builder a(String title) {
            this.title = title;
            return this;
        }

        public Builder b(String content) {
            this.content = content;
            return this;
        }

        public Builder b(int positive) {
            positiveText = context.getString(positive);
            return this;
        }

        public Builder c(int neutral) {
            neutralText = context.getString(neutral);
            return this;
        }

        public Builder d(int negative) {
            negativeText = context.getString(negative);
            return this;
        }

        public Builder a(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder e(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder a(CharSequence hint, CharSequence prefill, n callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public Builder a(int hint, int prefill, boolean allowEmpty, n callback) {
            inputAllowEmpty = allowEmpty;
            return a(context.getString(hint), context.getString(prefill), callback);
        }

        public Builder a(l callback) {
            this.callback = callback;
            return this;
        }

        public Builder a(int layout, boolean scroll) {
            customLayout = layout;
            customScroll = scroll;
            return this;
        }

        public Builder b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder a(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog e() {
            return new MaterialDialog(this);
        }

        public MaterialDialog f() {
            MaterialDialog dialog = e();
            dialog.show();
            return dialog;
        }

        public GravityEnum b() {
            return itemsGravity;
        }

        public int c() {
            return itemColor;
        }

        public Typeface d() {
            return typeface;
        }
    }
}
