/*
 * Settings screen view that adds nothing beyond the base view contract.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface SetUpView extends IKBaseView {
}
