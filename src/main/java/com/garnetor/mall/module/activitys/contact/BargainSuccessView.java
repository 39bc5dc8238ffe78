/*
 * Declares the callbacks for the successful-bargain records screen: a page of records, and notice
 * that clearing them worked.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.activitys.entity.BargainRecordBean;

public interface BargainSuccessView extends IKBaseView {

    void bindBargainSuccessListDataToUI(BQJListResponse<BargainRecordBean> list);

    /**
     * Called once the records have been cleared, so the screen can empty its list.
     */
    void clearBargainRecordSuccess();
}
