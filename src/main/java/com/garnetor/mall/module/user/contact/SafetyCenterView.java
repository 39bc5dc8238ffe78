/*
 * Safety center callback, invoked once the user has logged out.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface SafetyCenterView extends IKBaseView {
    void logoutSuccess();
}
