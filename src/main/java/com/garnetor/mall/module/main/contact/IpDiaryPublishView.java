/*
 * Adds one parameterless success callback to IKBaseView's contract, so the callback carries no
 * result data.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;

public interface IpDiaryPublishView extends IKBaseView
{
    void ipDiaryPublishSuccess();
}
