// Stands in for XPopup 2.x (com.lxj.xpopup.XPopup): builds popups shown over the current activity.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        // 键盘弹出时由 Activity 的 windowSoftInputMode 顶起内容，这里不另做处理
        public Builder moveUpToKeyboard(Boolean moveUp) {
            return this;
        }

        // 只有 autoOpenSoftInput 会让输入框获得焦点
        public Builder autoFocusEditText(boolean focus) {
            return this;
        }

        // 弹窗不支持拖拽关闭
        public Builder enableDrag(boolean enable) {
            return this;
        }

        // 只关系到 asConfirm 等内置弹窗的按钮，自定义弹窗自己调用 dismiss
        public Builder autoDismiss(boolean autoDismiss) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return asCustom(new ConfirmPopupView(context, title, content, listener));
        }

        public BasePopupView asImageViewer(ImageView srcView, int position, List<?> urls,
                                           OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSrcView(srcView, position);
            popupView.setImageUrls(new ArrayList<>(urls));
            popupView.setSrcViewUpdateListener(listener);
            popupView.setXPopupImageLoader(loader);
            return asCustom(popupView);
        }
    }
}
