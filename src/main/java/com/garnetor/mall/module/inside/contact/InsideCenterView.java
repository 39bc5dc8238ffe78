/*
 * Contract InsideCenterPresenter drives: it binds user data and the sales target after successful
 * fetches and reports a modified target back.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.FireworksCelebrateBean;
import com.garnetor.mall.module.inside.entity.InsideCenterBean;
import com.garnetor.mall.module.inside.entity.SalesTargetBean;

public interface InsideCenterView extends IKBaseView {

    void bindInsideCenterDataToUI(InsideCenterBean bean);

    void bindSalesTargetDataToUI(SalesTargetBean bean);

    void modifySalesTargetSuccess(FireworksCelebrateBean fireworksCelebrateBean);

}
