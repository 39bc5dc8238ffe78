/*
 * An EditText whose cut, copy and paste context-menu actions first run the framework's own
 * handling and then show a short toast for each one. The paste action also cuts the clipboard text
 * down to the part before its first comma. It writes that result back to the clipboard and puts it
 * into the field. Menu item clicks go through the same handler, using the item's id.
 */
package com.garnetor.mall.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class ClipboardEditText extends EditText implements MenuItem.OnMenuItemClickListener {
    private final Context mContext;


    public ClipboardEditText(final Context context) {
        super(context);
        mContext = context;

    }


    public ClipboardEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }


    public ClipboardEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

    }


    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        return onTextContextMenuItem(item.getItemId());
    }


    @Override
    public boolean onTextContextMenuItem(final int id) {
        // The superclass runs first, so the system action has already happened when a hook runs,
        // and its return value is passed back unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }


    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }


    public void onTextCut() {
        Toast.makeText(mContext, "剪贴!", Toast.LENGTH_SHORT).show();
    }


    public void onTextCopy() {
        Toast.makeText(mContext, "拷贝!", Toast.LENGTH_SHORT).show();
    }


    // Keeps only the part before the first comma, both in the clipboard and in the field
    public void onTextPaste() {
        Toast.makeText(mContext, "粘贴!", Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A clipboard with no text skips the trimming, leaving whatever the framework pasted.
            if (clipboard.getText() != null) {


                String text = clipboard.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // The -1 limit keeps trailing empty parts, and only index 0 is used: "abc,def"
                    // gives "abc", ",x" gives "" and text with no comma stays whole.
                    text = text.split(",", -1)[0];
                    clipboard.setText(text);
                    // This replaces the whole field content, including what the superclass just
                    // pasted, rather than inserting at the cursor.
                    setText(text);
                    setSelection(text.length());
                }


            }
        }

    }
}
