/*
 * Declares no methods of its own, so implementers need only what IKBaseView requires.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;

public interface StreamingView extends IKBaseView
{

}
