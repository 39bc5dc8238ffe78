/*
 * Wish list message callbacks: submission success, and the category names as plain strings.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

import java.util.List;

public interface WishListLeaveView extends IKBaseView {
    //提交愿望单留言成功
    void submitWishLeaveSuccess();
    //愿望单种类列表数据
    void bindWishCateDataToUI(List<String>  strings);
}
