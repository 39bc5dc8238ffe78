package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.UserInfoBean;

import java.util.List;

/**
 * View contract for the user info page, covering profile data, image upload results and the
 * industry category list.
 */
public interface UserInfoView extends IKBaseView {
    /**
     * 获取我的页面信息
     * @param userInfoBean   数据
     */
    void bindUserInfoDataToUI(UserInfoBean userInfoBean);

    /**
     * 图片上传成功返回数据
     * @param imgUrl  图片url
     */
    void imageUploadSuccess(String imgUrl);

    /**
     * 绑定行业类别数据
     * @param jobBeans  行业类别数据
     */
    void bindJobDataToUI(List<String> jobBeans);
}
