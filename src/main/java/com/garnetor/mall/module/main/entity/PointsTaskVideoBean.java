/*
 * Holds the points-task state for a video: four flags, three point integers and a seconds value.
 * Every field has a plain getter and setter, and nothing is derived or checked. Ints default to 0
 * and flags to false, so an unset field reads as zero points or an incomplete task.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class PointsTaskVideoBean implements Serializable
{
      private boolean  pointVideoTaskFlag;
      /**
       * myPoints, pointsUnit and rewardPoint are plain ints with no range check, so negative
       * values are stored as given.
       */
      private int myPoints;
      private int pointsUnit;
      private int rewardPoint;
      private boolean completeFlag;//积分任务完成标志，true:完成，false:未完成
      private int seconds;//积分任务完成时间
      /**
       * pointGiftFlag and pointPayStartFlag default to false until set, independently of
       * completeFlag.
       */
      private boolean pointGiftFlag;
      private boolean pointPayStartFlag;

    public int getPointsUnit() {
        return pointsUnit;
    }

    public void setPointsUnit(int pointsUnit) {
        this.pointsUnit = pointsUnit;
    }

    public int getMyPoints() {
        return myPoints;
    }

    public void setMyPoints(int myPoints) {
        this.myPoints = myPoints;
    }

    public boolean isPointVideoTaskFlag() {
        return pointVideoTaskFlag;
    }

    public void setPointVideoTaskFlag(boolean pointVideoTaskFlag) {
        this.pointVideoTaskFlag = pointVideoTaskFlag;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public boolean isCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(boolean completeFlag) {
        this.completeFlag = completeFlag;
    }

    public boolean isPointGiftFlag() {
        return pointGiftFlag;
    }

    public void setPointGiftFlag(boolean pointGiftFlag) {
        this.pointGiftFlag = pointGiftFlag;
    }

    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }

    public void setPointPayStartFlag(boolean pointPayStartFlag) {
        this.pointPayStartFlag = pointPayStartFlag;
    }
}
