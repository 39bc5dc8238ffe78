/*
 * Holds group-buy team details: the activity and team ids, team counts and status, order and goods
 * ids, grab-order data, a list of goods and a list of team members. The outer class and both
 * nested classes implement Serializable. That matters because Java serialization of the outer
 * object also writes the non-null goodsInfo and groupTeamMemberList lists, whose elements are
 * instances of the nested classes. No accessor validates or copies anything: getters return the
 * stored references and setters replace them.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * With no validation, values such as a negative teamCount or a null list pass through unchanged,
 * so callers must check them themselves.
 */
public class GroupBuyDetailsBean implements Serializable {

    private String groupActivityId;
    private String groupTeamId;
    /**
     * teamStatus, canJoinTeamIdentity and teamType are plain Strings, not enums, so any value is
     * accepted and comparisons need equals rather than ==.
     */
    private String teamStatus;
    /**
     * Both counts default to 0 when unset, and nothing here relates teamMemberCount to teamCount.
     */
    private int teamCount;
    private int teamMemberCount;
    /**
     * Stored as a long that defaults to 0 when the field is absent; this class applies no time
     * conversion.
     */
    private long lastTeamTime;
    private String orderId;
    private String mainGoodsId;
    private int wxPopCount;
    private String canJoinTeamIdentity;
    private String teamType;
    private int grabCount;
    /**
     * Defaults to false, and grabCount defaults to 0; this class keeps the two independent.
     */
    private boolean grabOrderFlag;
    /**
     * receiveMoney is a binary double, so a value such as 0.1 is not held exactly. Round it before
     * displaying or comparing money.
     */
    private double receiveMoney;
    private int inventoryAmount;
    /**
     * Both lists are null until set and may be empty, so check for null before iterating.
     */
    private List<GoodsInfoBean> goodsInfo;
    private List<GroupTeamMemberListBean> groupTeamMemberList;
    private boolean finishCompleteFlag;

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupTeamId() {
        return groupTeamId;
    }

    public void setGroupTeamId(String groupTeamId) {
        this.groupTeamId = groupTeamId;
    }

    public String getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(String teamStatus) {
        this.teamStatus = teamStatus;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public int getTeamMemberCount() {
        return teamMemberCount;
    }

    public void setTeamMemberCount(int teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
    }

    public long getLastTeamTime() {
        return lastTeamTime;
    }

    public void setLastTeamTime(long lastTeamTime) {
        this.lastTeamTime = lastTeamTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    public int getWxPopCount() {
        return wxPopCount;
    }

    public void setWxPopCount(int wxPopCount) {
        this.wxPopCount = wxPopCount;
    }

    public String getCanJoinTeamIdentity() {
        return canJoinTeamIdentity;
    }

    public void setCanJoinTeamIdentity(String canJoinTeamIdentity) {
        this.canJoinTeamIdentity = canJoinTeamIdentity;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public int getGrabCount() {
        return grabCount;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public boolean isGrabOrderFlag() {
        return grabOrderFlag;
    }

    public void setGrabOrderFlag(boolean grabOrderFlag) {
        this.grabOrderFlag = grabOrderFlag;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(int inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<GroupTeamMemberListBean> getGroupTeamMemberList() {
        return groupTeamMemberList;
    }

    public void setGroupTeamMemberList(List<GroupTeamMemberListBean> groupTeamMemberList) {
        this.groupTeamMemberList = groupTeamMemberList;
    }

    public boolean isFinishCompleteFlag() {
        return finishCompleteFlag;
    }

    public void setFinishCompleteFlag(boolean finishCompleteFlag) {
        this.finishCompleteFlag = finishCompleteFlag;
    }

    /**
     * This static nested class needs no outer instance. It implements Serializable because the
     * outer goodsInfo list holds it.
     */
    public static class GoodsInfoBean implements Serializable {

        private int amount;
        private String goodsid;
        private String goodsname;
        private String subTitle;
        /**
         * realprice, discountprice, originalprice and commissionprice are independent doubles that
         * default to 0.0. No ordering between them is enforced, and none is derived from another.
         */
        private double realprice;
        private String spectitle;
        /**
         * Typed as Object, so any value is stored as given. Callers must check its runtime type
         * before casting.
         */
        private Object refundstatus;
        private double discountprice;
        private double originalprice;
        private double commissionprice;
        /**
         * May be null or empty; each ThumbBean carries its own image paths.
         */
        private List<ThumbBean> thumb;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public double getRealprice() {
            return realprice;
        }

        public void setRealprice(double realprice) {
            this.realprice = realprice;
        }

        public String getSpectitle() {
            return spectitle;
        }

        public void setSpectitle(String spectitle) {
            this.spectitle = spectitle;
        }

        public Object getRefundstatus() {
            return refundstatus;
        }

        public void setRefundstatus(Object refundstatus) {
            this.refundstatus = refundstatus;
        }

        public double getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(double discountprice) {
            this.discountprice = discountprice;
        }

        public double getOriginalprice() {
            return originalprice;
        }

        public void setOriginalprice(double originalprice) {
            this.originalprice = originalprice;
        }

        public double getCommissionprice() {
            return commissionprice;
        }

        public void setCommissionprice(double commissionprice) {
            this.commissionprice = commissionprice;
        }

        public List<ThumbBean> getThumb() {
            return thumb;
        }

        public void setThumb(List<ThumbBean> thumb) {
            this.thumb = thumb;
        }

        /**
         * The three paths are independent Strings, and none falls back to another when it is null.
         */
        public static class ThumbBean implements Serializable {

            private String imagePath;
            private String imagePathSmall;
            private String imagePathMiddle;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getImagePathSmall() {
                return imagePathSmall;
            }

            public void setImagePathSmall(String imagePathSmall) {
                this.imagePathSmall = imagePathSmall;
            }

            public String getImagePathMiddle() {
                return imagePathMiddle;
            }

            public void setImagePathMiddle(String imagePathMiddle) {
                this.imagePathMiddle = imagePathMiddle;
            }
        }
    }

    /**
     * Implements Serializable so that the outer groupTeamMemberList can be serialized with its
     * elements.
     */
    public static class GroupTeamMemberListBean implements Serializable {

        private String memberId;
        private String nickName;
        private String avatarImg;
        /**
         * joinedTime and joinStatus are Strings, so a time must be parsed before it is used as a
         * number.
         */
        private String joinedTime;
        private String joinStatus;
        private boolean leaderFlag;

        /**
         * This is the only constructor, and it has no no-arg form. It stores the six arguments in
         * order. Five of them are Strings, so swapping, for example, nickName and avatarImg still
         * compiles and stores the wrong values.
         */
        public GroupTeamMemberListBean(String memberId, String nickName, String avatarImg, String joinedTime,
                                       String joinStatus, boolean leaderFlag) {
            this.memberId = memberId;
            this.nickName = nickName;
            this.avatarImg = avatarImg;
            this.joinedTime = joinedTime;
            this.joinStatus = joinStatus;
            this.leaderFlag = leaderFlag;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public String getJoinedTime() {
            return joinedTime;
        }

        public void setJoinedTime(String joinedTime) {
            this.joinedTime = joinedTime;
        }

        public String getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }

        public boolean isLeaderFlag() {
            return leaderFlag;
        }

        public void setLeaderFlag(boolean leaderFlag) {
            this.leaderFlag = leaderFlag;
        }
    }
}
