/*
 * Plain Serializable holder for one goods entry with eleven properties, each exposed through a
 * getter and setter pair, and no logic of its own. Nine properties are typed Object, so callers
 * must cast or convert what they read. shiftedOn and countdown are primitive longs that start at 0
 * rather than null.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class NewPublishDate implements Serializable {

    /**
     * Object-typed fields accept any value, null included, without checks, so a caller reading
     * price or inventoryAmount cannot rely on a numeric type.
     */
    private Object goodsId;
    private Object pic;
    private Object thumb;
    private Object name;
    private Object price;
    private Object payedCount;
    private Object unshiftedOn;
    /**
     * Unlike unshiftedOn, this and countdown are longs, so an unset value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private long shiftedOn;
    private long countdown;
    private Object inventoryAmount;
    private Object goodsStatus;


    public Object getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }

    public Object getPic() {
        return pic;
    }

    public void setPic(Object pic) {
        this.pic = pic;
    }

    public Object getThumb() {
        return thumb;
    }

    public void setThumb(Object thumb) {
        this.thumb = thumb;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getPayedCount() {
        return payedCount;
    }

    public void setPayedCount(Object payedCount) {
        this.payedCount = payedCount;
    }

    public Object getUnshiftedOn() {
        return unshiftedOn;
    }

    public void setUnshiftedOn(Object unshiftedOn) {
        this.unshiftedOn = unshiftedOn;
    }

    public long getShiftedOn() {
        return shiftedOn;
    }

    public void setShiftedOn(long shiftedOn) {
        this.shiftedOn = shiftedOn;
    }

    public Object getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(Object inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public Object getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Object goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
