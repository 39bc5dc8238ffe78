/*
 * View contract through which the presenter delivers the fetched distribution commission bean.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.DistrubutionCommisionBean;

public interface DistributionCommisionView extends IKBaseView {

    void bindDistrubutionCommision(DistrubutionCommisionBean bean);

}
