/*
 * Carries the agent application form between ApplyAgentStepTwoActivity and its presenter in both
 * directions. That screen fills it through setters to submit or modify an application, and reads
 * it through getters to prefill the form. Gender is stored as the text "female" or "male" as
 * written by that screen.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 代理申请资料
 */
public class ApplyAgentSubmitInfoBean implements Serializable {
    /**
     * Set only when modifying an existing application; there is no getter for it here.
     */
    private String applyId;
    private String realName;
    private String gender;
    private String idCard;
    private String mobile;
    /**
     * The accessors for this field are isMarry and setMarry.
     */
    private boolean isMarry;
    private String education;
    private String job;
    private String location;
    /**
     * Filled only for new applications, with the front path first and the reverse path second.
     */
    private List<String> idCardPic;//身份证正反面

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isMarry() {
        return isMarry;
    }

    public void setMarry(boolean marry) {
        isMarry = marry;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(List<String> idCardPic) {
        this.idCardPic = idCardPic;
    }
}
