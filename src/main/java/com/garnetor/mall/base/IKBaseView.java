/*
 * Extends the view contract with showing and hiding a loading dialog.
 */
package com.garnetor.mall.base;

public interface IKBaseView extends IBaseView {
    void showLoadingDialog(String loadingText);

    void dismissLoadingDialog();
}
