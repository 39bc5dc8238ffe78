/*
 * Adds three callbacks to IKBaseView: a jump to the main page, and showing an advert as a picture
 * or as a video with a duration.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;

public interface SplashView  extends IKBaseView
{
    void jumpToMainActivityPage();
    void showAdvPicture(String picture);
    void showAdvVideo(String video,int duration);
}
