/*
 * View callbacks for withdrawing: account info to show, withdrawal success, and an auth result
 * with openId, nickName and headImgUrl.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.WithDrawAccountBean;

public interface WithDrawView extends IKBaseView {
    void binWithDrawAccountToUI(WithDrawAccountBean data);

    void withDrawSuccess();

    void wxAuthSuccess(String openId, String nickName, String headImgUrl);
}
