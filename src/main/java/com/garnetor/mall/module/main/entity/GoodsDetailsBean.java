/*
 * Holds the data behind one goods detail view as a tree of plain beans. The outer class carries
 * group-buy and price-cut state: identity strings, countdowns, counters, activity ids and several
 * lists. Its nested static classes hold the goods record, activity entries, the opening member,
 * success entries, circle material, banner and circle images, description blocks and super-team
 * tiers. Apart from the BannerBean constructor and GoodsDescListBean.getItemType, members only
 * store and return values, with no validation, copying or cross-field logic, so every field keeps
 * its Java default (null, 0, 0.0 or false) until its setter runs. getItemType is the only computed
 * value: it picks a text, video or photo view type from which of three strings are non-empty.
 */
package com.garnetor.mall.module.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailsBean implements Serializable {

    /**
     * Being a primitive boolean, it reads false until set, which falls on the no-popup side of the
     * note's two cases.
     */
    private boolean contactFlag; //非空 判断用户是否被联系过（false不需要弹窗，true需要弹窗）
    /**
     * The setter stores whatever it is given, null included, so the getter returns null until a
     * value is set despite the note.
     */
    private MemberWithSuperTeamBean memberWithSuperTeam; //非空 成团用户信息对象
    /**
     * Holds most of the per-goods fields (prices, stock, flags, banners, description blocks,
     * super-team tiers). The outer class keeps the activity and team state beside it rather than
     * inside it.
     */
    private GoodsDetailResultBean goodsDetailResult; //非空 商品详情信息对象
    /**
     * Read and written only through getCircleList and setCircleList. It is one CircleMaterialBean,
     * not a collection, whatever those accessor names suggest.
     */
    private CircleMaterialBean circle; //非空 发圈素材
    /**
     * No initializer, so it stays null until set. The getter hands back the same list instance it
     * was given, and a caller that changes it changes this bean's contents.
     */
    private List<GoodsRecommendBean> recommendList; //推荐好物信息
    /**
     * Each entry is an ActivityListBean, whose fields are mostly typed Object and so need type
     * checks before use.
     */
    private List<ActivityListBean> activityList; //活动信息集合

    /**
     * Plain int counter that reads 0 until set, kept apart from the CircleMaterialBean in circle.
     */
    private int circleTotal; //非空 发圈总次数

    /**
     * Stored as a double with no rounding or scaling applied here. Any display formatting has to
     * happen where it is read.
     */
    private double teamPrice; //成团价格
    /**
     * Paired with startCountdown. Both are plain longs that read 0 until set, and no unit or
     * relation between them is enforced in this class.
     */
    private long endCountdown; //拼团结束倒计时
    private long startCountdown; //拼团开始倒计时
    /**
     * Free-form String: the cases listed in the note are not encoded as constants here, so the
     * field holds exactly what the setter received, null included.
     */
    private String canJoinTeamIdentity; //参团身份对象(正常流程; 团员超过限制人员; 商品不能参加(没有团购活动); 普通用户、站铁可以参团; 团长不能自己开团、自己参团)
    /**
     * Same shape as canJoinTeamIdentity but for opening a team. The two strings are set
     * independently, and nothing here keeps them consistent.
     */
    private String canCreateTeamIdentity; //开团身份对象(正常流程; 商品不能参加(没有团购活动);  普通用户、站铁可以开团; 团长不能自己开团、自己参团)
    /**
     * Applies the create-identity idea to the price-cut flow. It is read and written through its
     * own accessor pair, separate from the team-buy identities.
     */
    private String canCreateCutPriceIdentity; //砍价身份对象(正常流程; 商品不能参加(没有团购活动);  普通用户、站铁可以开团; 团长不能自己开团、自己参团)
    /**
     * An int that reads 0 until set. Under the note, 0 is both a real value and the unset default,
     * so the two cannot be told apart from this field alone.
     */
    private int buyPit; //当前活动购买的pit | 非空 当前pit值（该商品的成团团长、 0:无限制 1:限购次数 2:限购pit, 已购买0次   前端显示限购0个 ,4个, 0个）
    private int joinSuccessNum; //成团数量
    /**
     * Team-buy and price-cut activities each carry their own id String, null while no activity has
     * been set.
     */
    private String teamBuyActId; //团购活动id
    private String cutPriceActId; //砍价活动id
    /**
     * Separate from GoodsDetailResultBean.focusGoods. Neither setter touches the other, so the two
     * favourite flags can disagree.
     */
    private boolean notice; //是否收藏商品
    private String groupTeamId; //团长id
    /**
     * Shares the JoinSuccessListBean type with cutPriceSuccessList, so one row layout can serve
     * both success lists.
     */
    private List<JoinSuccessListBean> joinSuccessList; //拼团成功列表
    /**
     * List of PieceGroupBean entries, null until set like the other lists.
     */
    private List<PieceGroupBean> canJoinTeamBuyList; //可参团拼团列表
    private int groupingNum; //拼团中人数
    /**
     * Primitive boolean, so an unset value reads false and, by the note, hides the button.
     */
    private boolean gather; //到当地LM是否拼团中有自己发起的拼团信息,true就显示按钮，false隐藏按钮
    private int grabCount; //--当1对1团时 是否完成1对1团
    /**
     * Commission per invited user, stored as a raw double with no rounding applied here.
     */
    private double receiveMoney; //邀请一个用户返佣金额
    /**
     * The price-cut fields mirror the team-buy fields: pit, success count, countdowns and success
     * list each have a cut-price counterpart stored separately.
     */
    private int cutPricePit; //砍价PIT
    private int cutPriceSuccessNum; //砍价成功人数
    /**
     * Raw double with no bound checked against teamPrice or the goods price in this class.
     */
    private double lowestCutPrice; //最低砍价成功
    private long cutPriceStartCountdown; //砍价开始倒计时
    private long cutPriceEndCountdown; //砍价结束倒计时
    /**
     * Reuses JoinSuccessListBean, so its entries carry avatar, member id, nick name and
     * successTimeAgo exactly as the team-buy success list does.
     */
    private List<JoinSuccessListBean> cutPriceSuccessList; //砍价成功列表


    /**
     * Returns matchGoodsList, which is declared further down. Java lets a method use a field
     * declared later in the class body, so the order of declarations has no effect here.
     */
    public List<BaseGoodsInfoBean> getMatchGoodsList() {
        return matchGoodsList;
    }

    /**
     * Stores the given list reference directly, with no copy and no null check.
     */
    public void setMatchGoodsList(List<BaseGoodsInfoBean> matchGoodsList) {
        this.matchGoodsList = matchGoodsList;
    }

    /**
     * List of BaseGoodsInfoBean entries, null until setMatchGoodsList runs.
     */
    private List<BaseGoodsInfoBean> matchGoodsList; //搭配好物列表


    /**
     * Boolean getters in this class use the "is" prefix, and all other getters use "get",
     * including getters that return Boolean-like Object fields.
     */
    public boolean isContactFlag() {
        return contactFlag;
    }

    public void setContactFlag(boolean contactFlag) {
        this.contactFlag = contactFlag;
    }

    public MemberWithSuperTeamBean getMemberWithSuperTeam() {
        return memberWithSuperTeam;
    }

    public void setMemberWithSuperTeam(MemberWithSuperTeamBean memberWithSuperTeam) {
        this.memberWithSuperTeam = memberWithSuperTeam;
    }

    public GoodsDetailResultBean getGoodsDetailResult() {
        return goodsDetailResult;
    }

    public void setGoodsDetailResult(GoodsDetailResultBean goodsDetailResult) {
        this.goodsDetailResult = goodsDetailResult;
    }

    /**
     * Returns the single circle object. A caller expecting a List from the name would get a
     * CircleMaterialBean.
     */
    public CircleMaterialBean getCircleList() {
        return circle;
    }

    /**
     * Writes the circle field. The parameter name circleList carries no list semantics; it is one
     * CircleMaterialBean.
     */
    public void setCircleList(CircleMaterialBean circleList) {
        this.circle = circleList;
    }

    public List<GoodsRecommendBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<GoodsRecommendBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public int getCircleTotal() {
        return circleTotal;
    }

    public void setCircleTotal(int circleTotal) {
        this.circleTotal = circleTotal;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }

    public long getEndCountdown() {
        return endCountdown;
    }

    public void setEndCountdown(long endCountdown) {
        this.endCountdown = endCountdown;
    }

    /**
     * Returns the raw identity string. An unset value is null, not an empty string, so a check
     * should handle null before comparing.
     */
    public String getCanJoinTeamIdentity() {
        return canJoinTeamIdentity;
    }

    public void setCanJoinTeamIdentity(String canJoinTeamIdentity) {
        this.canJoinTeamIdentity = canJoinTeamIdentity;
    }

    public long getStartCountdown() {
        return startCountdown;
    }

    public void setStartCountdown(long startCountdown) {
        this.startCountdown = startCountdown;
    }

    public int getBuyPit() {
        return buyPit;
    }

    public void setBuyPit(int buyPit) {
        this.buyPit = buyPit;
    }

    public int getJoinSuccessNum() {
        return joinSuccessNum;
    }

    public void setJoinSuccessNum(int joinSuccessNum) {
        this.joinSuccessNum = joinSuccessNum;
    }

    public String getTeamBuyActId() {
        return teamBuyActId;
    }

    public void setTeamBuyActId(String teamBuyActId) {
        this.teamBuyActId = teamBuyActId;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public String getGroupTeamId() {
        return groupTeamId;
    }

    public void setGroupTeamId(String groupTeamId) {
        this.groupTeamId = groupTeamId;
    }

    /**
     * Returns the stored list reference itself. Sorting or removing entries through it alters what
     * later callers of this getter see.
     */
    public List<JoinSuccessListBean> getJoinSuccessList() {
        return joinSuccessList;
    }

    public void setJoinSuccessList(List<JoinSuccessListBean> joinSuccessList) {
        this.joinSuccessList = joinSuccessList;
    }

    /**
     * Same reference-returning behaviour as the other list getters. Null until
     * setCanJoinTeamBuyList is called.
     */
    public List<PieceGroupBean> getCanJoinTeamBuyList() {
        return canJoinTeamBuyList;
    }

    public void setCanJoinTeamBuyList(List<PieceGroupBean> canJoinTeamBuyList) {
        this.canJoinTeamBuyList = canJoinTeamBuyList;
    }

    public int getGroupingNum() {
        return groupingNum;
    }

    public void setGroupingNum(int groupingNum) {
        this.groupingNum = groupingNum;
    }

    public boolean isGather() {
        return gather;
    }

    public void setGather(boolean gather) {
        this.gather = gather;
    }

    /**
     * Plain int, 0 until set, with no meaning enforced beyond the note on the field.
     */
    public int getGrabCount() {
        return grabCount;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public int getCutPricePit() {
        return cutPricePit;
    }

    public void setCutPricePit(int cutPricePit) {
        this.cutPricePit = cutPricePit;
    }

    public int getCutPriceSuccessNum() {
        return cutPriceSuccessNum;
    }

    public void setCutPriceSuccessNum(int cutPriceSuccessNum) {
        this.cutPriceSuccessNum = cutPriceSuccessNum;
    }

    public double getLowestCutPrice() {
        return lowestCutPrice;
    }

    public void setLowestCutPrice(double lowestCutPrice) {
        this.lowestCutPrice = lowestCutPrice;
    }

    public String getCutPriceActId() {
        return cutPriceActId;
    }

    public void setCutPriceActId(String cutPriceActId) {
        this.cutPriceActId = cutPriceActId;
    }

    public long getCutPriceStartCountdown() {
        return cutPriceStartCountdown;
    }

    public void setCutPriceStartCountdown(long cutPriceStartCountdown) {
        this.cutPriceStartCountdown = cutPriceStartCountdown;
    }

    public long getCutPriceEndCountdown() {
        return cutPriceEndCountdown;
    }

    public void setCutPriceEndCountdown(long cutPriceEndCountdown) {
        this.cutPriceEndCountdown = cutPriceEndCountdown;
    }

    /**
     * The cut-price success list and joinSuccessList are independent fields, so setting one never
     * fills the other.
     */
    public List<JoinSuccessListBean> getCutPriceSuccessList() {
        return cutPriceSuccessList;
    }

    public void setCutPriceSuccessList(List<JoinSuccessListBean> cutPriceSuccessList) {
        this.cutPriceSuccessList = cutPriceSuccessList;
    }

    public String getCanCreateTeamIdentity() {
        return canCreateTeamIdentity;
    }

    public void setCanCreateTeamIdentity(String canCreateTeamIdentity) {
        this.canCreateTeamIdentity = canCreateTeamIdentity;
    }

    /**
     * Returns the cut-price identity string as stored. Null until setCanCreateCutPriceIdentity
     * runs.
     */
    public String getCanCreateCutPriceIdentity() {
        return canCreateCutPriceIdentity;
    }

    public void setCanCreateCutPriceIdentity(String canCreateCutPriceIdentity) {
        this.canCreateCutPriceIdentity = canCreateCutPriceIdentity;
    }


    /**
     * 活动的信息
     */
    public static class ActivityListBean implements Serializable {

        /**
         * ID
         */
        private String id;
        /**
         * 活动名称
         */
        private Object activityName;
        /**
         * 活动标签
         */
        private Object activityLabel;
        /**
         * 活动开始时间
         */
        private long startTime;
        /**
         * 活动结束时间
         */
        private long endTime;
        /**
         * 适用全部商品
         */
        private boolean allGoods;
        /**
         * 商品
         */
        private Object goodsId;
        /**
         * 优惠方式(1:随机减130bd 2:随机折扣4折 3:固定金额)
         */
        private Object reductionType;
        /**
         * 活动类型(0:团购  1:1分购  2:砍价0D购,7:免费0D购)
         */
        private Object activityType;
        /**
         * 活动状态(0:进行中 1:已结束)
         */
        private Object activityStatus;
        /**
         * 已支付订单
         */
        private Object payedOrder;
        /**
         * 参与会员
         */
        private Object partakeMember;
        /**
         * 单价
         */
        private Object singlePrice;

        /**
         * Like singlePrice, typed Object with no note, so the runtime type of the amount is
         * whatever was stored.
         */
        private  Object actualAmount;
        /**
         * 内容
         */
        private String content;
        /**
         * 详情
         */
        private Object detail;

        /**
         * The id is one of the few typed fields here. It is a String and null until set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getActivityName() {
            return activityName;
        }

        public void setActivityName(Object activityName) {
            this.activityName = activityName;
        }

        public Object getActivityLabel() {
            return activityLabel;
        }

        public void setActivityLabel(Object activityLabel) {
            this.activityLabel = activityLabel;
        }

        /**
         * startTime and endTime are primitive longs, unlike most neighbours, so they read 0 rather
         * than null when unset.
         */
        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * A primitive boolean: when unset it reads false, meaning not all goods.
         */
        public boolean isAllGoods() {
            return allGoods;
        }

        public void setAllGoods(boolean allGoods) {
            this.allGoods = allGoods;
        }

        /**
         * An Object even though the outer goods id is a String elsewhere, so an equality test
         * against a String id only succeeds when a String was stored.
         */
        public Object getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public Object getReductionType() {
            return reductionType;
        }

        public void setReductionType(Object reductionType) {
            this.reductionType = reductionType;
        }

        /**
         * Returns the stored Object untouched. Comparing it with the int codes in the field note
         * needs a cast or a conversion that this class does not perform.
         */
        public Object getActivityType() {
            return activityType;
        }

        public void setActivityType(Object activityType) {
            this.activityType = activityType;
        }

        /**
         * Same Object typing as activityType, so the status codes in the note are not checked or
         * converted here.
         */
        public Object getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(Object activityStatus) {
            this.activityStatus = activityStatus;
        }

        public Object getPayedOrder() {
            return payedOrder;
        }

        public void setPayedOrder(Object payedOrder) {
            this.payedOrder = payedOrder;
        }

        public Object getPartakeMember() {
            return partakeMember;
        }

        public void setPartakeMember(Object partakeMember) {
            this.partakeMember = partakeMember;
        }

        public Object getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(Object singlePrice) {
            this.singlePrice = singlePrice;
        }

        public Object getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(Object actualAmount) {
            this.actualAmount = actualAmount;
        }

        /**
         * content is a String, while detail is an Object; the two are independent and neither is
         * derived from the other.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }
    }

    /**
     * 商品详情
     */
    public static class GoodsDetailResultBean implements Serializable {
        /**
         * 是否搜藏的商品
         */
        private boolean focusGoods;

        /**
         * Primitive boolean, so an unset value reads as not qualifying for a super team.
         */
        private boolean superTeamFlag; //商品是否满足超级团，true 满足超级团，false不满足超级团

        /**
         * Market price and price are two separate doubles, and no relation between them is
         * computed or checked here.
         */
        private double mkPrice; //市场价
        /**
         * Int code that reads 0 until set. 0 is also the no-compensation case in the note, so an
         * unset field behaves like that case.
         */
        private int compensateType; //sla后商品，待定 0：没有赔付，1：赔付5倍，2：赔付15倍，3：赔付10倍
        /**
         * Kept as a String, so the status codes in the note must be compared as strings, not ints.
         */
        private String showStatus; //待定 0：发布下架，1：发布进行中 2：已结束 3:价格采集中 类型
        private String goodsId; //商品id
        private String name; //商品名称
        private double price; // pit_price商品价格
        private int postFee; //邮费
        /**
         * Under its note 0 means on shelf. The inverse sense appears in oneTeamSoldOut.
         */
        private int soldOut; //0表示上架 1表示下架
        /**
         * Plain int, so stock reads 0 when unset, the same as a genuine empty stock.
         */
        private int inventory; //当前库存
        /**
         * Typed Object, so whatever value is stored keeps its own runtime type and needs a check
         * before use.
         */
        private Object pic;
        /**
         * 商品视频地址
         */
        private String videoUrl;
        /**
         * 商品类型 新逻辑
         */
        private String goodsStatus;

        /**
         * Both share URLs carry the same note. They are independent Strings, and the class does
         * not choose between them.
         */
        private String shareUrlWx;  //未登录0深度链接 1 H5 登录后，1 微信分享链接 0 浏览器多媒体分享链接  choose_url
        private String shareUrlBrowse; //未登录0深度链接 1 H5 登录后，1 微信分享链接 0 浏览器多媒体分享链接  choose_url
        private boolean recommend; //该商品是否是推荐商品）
        private boolean news; //新品
        private boolean sellWell;// 商品是否热销 true 是 false 否
        private boolean promoting; //是否推广 name
        private boolean limitedTime; //是否限时抢购
        private boolean postFree; //是否包邮
        /**
         * maxPrice and minPrice are stored separately, and nothing here ensures minPrice is less
         * than or equal to maxPrice.
         */
        private double maxPrice; //商品 活动中的最高价
        private double minPrice;// 商品 活动中的最低价
        private long shiftedOn;// 商品日意开售时间
        /**
         * countdown and nowTime are raw longs, and no arithmetic between them happens in this
         * class.
         */
        private long countdown; //倒计时
        private long nowTime; //现在时间
        private List<String> goodsLabel; //商品标签

        /**
         * List of BannerBean items, each carrying three image sizes and a viewType.
         */
        private List<BannerBean> banner; //banner列表
        /**
         * Elements are GoodsDescListBean, whose getItemType decides how each block is rendered.
         */
        private List<GoodsDescListBean> detailList; //商品详情描述
        /**
         * A single CommentResult, not a list, and null until set. ctotal holds the count
         * separately and is not derived from it.
         */
        private CommentResult commentResult; //是否有评论
        private int ctotal; //评论总数
        /**
         * A String, so the note's codes compare as strings.
         */
        private String goodsType; //商品类型（0：现货商品，1：预售商品，2：深度链接 3:一场 zz 用来区分商品）

        private boolean arrivalNoticeFlag;//目前只用作SLA商品到货提醒用 true 已提醒，false 没有提醒

        private int oneTeamActivityStatus;//"oneTeamActivityStatus": 活动状态 1开始 0结束
        /**
         * Per the note the id is empty when the activity has ended, so check it together with
         * oneTeamActivityStatus rather than on its own.
         */
        private String oneTeamActivityId;//"oneTeamActivityId": 一场活动Id,如果活动结束,该字段值为空
        private double oneTeamPrice;//"oneTeamPrice": 一场价
        private int oneTeamTeamCount;//"oneTeamTeamCount": 每日开团次数
        /**
         * Under the two notes, 0 means sold out here but on shelf in soldOut. The same test
         * therefore cannot be reused for both fields.
         */
        private int oneTeamSoldOut;//"oneTeamSoldOut": 0:售完下架 1:未售完
        private int oneTeamInventory;//"oneTeamInventory": 一场活动库存
        /**
         * Primitive boolean: unset reads false, which the note maps to the can-join-and-open case.
         */
        private boolean oneTeamIdentityFlag;// true 只能开不能拼 false 可拼可开

        private double maxSuperTeamPrice;//: 超级团最高价格

        /**
         * Each entry pairs a minimum team size with its paid amount. The list is stored as given,
         * so this class neither sorts the tiers nor checks them against maxSuperTeamPrice.
         */
        private List<SuperTeamInfoBean> superTeamInfo; //超级团信息（count: 超级团最小开团人数，amount: 对应开团实付金额）


        public boolean isSuperTeamFlag() {
            return superTeamFlag;
        }

        public void setSuperTeamFlag(boolean superTeamFlag) {
            this.superTeamFlag = superTeamFlag;
        }

        public double getMaxSuperTeamPrice() {
            return maxSuperTeamPrice;
        }

        public void setMaxSuperTeamPrice(double maxSuperTeamPrice) {
            this.maxSuperTeamPrice = maxSuperTeamPrice;
        }

        public List<SuperTeamInfoBean> getSuperTeamInfo() {
            return superTeamInfo;
        }

        public void setSuperTeamInfo(List<SuperTeamInfoBean> superTeamInfo) {
            this.superTeamInfo = superTeamInfo;
        }

        public boolean isArrivalNoticeFlag() {
            return arrivalNoticeFlag;
        }

        public void setArrivalNoticeFlag(boolean arrivalNoticeFlag) {
            this.arrivalNoticeFlag = arrivalNoticeFlag;
        }

        public int getOneTeamActivityStatus() {
            return oneTeamActivityStatus;
        }

        public void setOneTeamActivityStatus(int oneTeamActivityStatus) {
            this.oneTeamActivityStatus = oneTeamActivityStatus;
        }

        public String getOneTeamActivityId() {
            return oneTeamActivityId;
        }

        public void setOneTeamActivityId(String oneTeamActivityId) {
            this.oneTeamActivityId = oneTeamActivityId;
        }

        public double getOneTeamPrice() {
            return oneTeamPrice;
        }

        public void setOneTeamPrice(double oneTeamPrice) {
            this.oneTeamPrice = oneTeamPrice;
        }

        public int getOneTeamTeamCount() {
            return oneTeamTeamCount;
        }

        public void setOneTeamTeamCount(int oneTeamTeamCount) {
            this.oneTeamTeamCount = oneTeamTeamCount;
        }

        public int getOneTeamSoldOut() {
            return oneTeamSoldOut;
        }

        public void setOneTeamSoldOut(int oneTeamSoldOut) {
            this.oneTeamSoldOut = oneTeamSoldOut;
        }

        public int getOneTeamInventory() {
            return oneTeamInventory;
        }

        public void setOneTeamInventory(int oneTeamInventory) {
            this.oneTeamInventory = oneTeamInventory;
        }

        public boolean isOneTeamIdentityFlag() {
            return oneTeamIdentityFlag;
        }

        public void setOneTeamIdentityFlag(boolean oneTeamIdentityFlag) {
            this.oneTeamIdentityFlag = oneTeamIdentityFlag;
        }

        public int getCompensateType() {
            return compensateType;
        }

        public void setCompensateType(int compensateType) {
            this.compensateType = compensateType;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPostFee() {
            return postFee;
        }

        public void setPostFee(int postFee) {
            this.postFee = postFee;
        }

        public int getSoldOut() {
            return soldOut;
        }

        public void setSoldOut(int soldOut) {
            this.soldOut = soldOut;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public Object getPic() {
            return pic;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public boolean isFocusGoods() {
            return focusGoods;
        }

        public void setFocusGoods(boolean focusGoods) {
            this.focusGoods = focusGoods;
        }

        public String getShareUrlWx() {
            return shareUrlWx;
        }

        public void setShareUrlWx(String shareUrlWx) {
            this.shareUrlWx = shareUrlWx;
        }

        public String getShareUrlBrowse() {
            return shareUrlBrowse;
        }

        public void setShareUrlBrowse(String shareUrlBrowse) {
            this.shareUrlBrowse = shareUrlBrowse;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public boolean isNews() {
            return news;
        }

        public void setNews(boolean news) {
            this.news = news;
        }

        public boolean isSellWell() {
            return sellWell;
        }

        public void setSellWell(boolean sellWell) {
            this.sellWell = sellWell;
        }

        public boolean isPromoting() {
            return promoting;
        }

        public void setPromoting(boolean promoting) {
            this.promoting = promoting;
        }

        public boolean isLimitedTime() {
            return limitedTime;
        }

        public void setLimitedTime(boolean limitedTime) {
            this.limitedTime = limitedTime;
        }

        public boolean isPostFree() {
            return postFree;
        }

        public void setPostFree(boolean postFree) {
            this.postFree = postFree;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public long getShiftedOn() {
            return shiftedOn;
        }

        public void setShiftedOn(long shiftedOn) {
            this.shiftedOn = shiftedOn;
        }

        public double getMkPrice() {
            return mkPrice;
        }

        public void setMkPrice(double mkPrice) {
            this.mkPrice = mkPrice;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public List<String> getGoodsLabel() {
            return goodsLabel;
        }

        public void setGoodsLabel(List<String> goodsLabel) {
            this.goodsLabel = goodsLabel;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<GoodsDescListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<GoodsDescListBean> detailList) {
            this.detailList = detailList;
        }

        public CommentResult getCommentResult() {
            return commentResult;
        }

        public void setCommentResult(CommentResult commentResult) {
            this.commentResult = commentResult;
        }

        public int getCtotal() {
            return ctotal;
        }

        public void setCtotal(int ctotal) {
            this.ctotal = ctotal;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public long getNowTime() {
            return nowTime;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }

        /**
         * One comment entry: id, member id, avatar, nick name and text, each a String and null
         * until set.
         */
        public static class CommentResult implements Serializable {

            /**
             * commentId
             */
            private String commentId;
            /**
             * memberId
             */
            private String memberId;
            /**
             * avatarImgUrl
             */
            private String avatarImgUrl;
            /**
             * nickName
             */
            private String nickName;
            /**
             * content
             */
            private String content;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One banner image in three sizes plus a viewType.
         */
        public static class BannerBean implements Serializable {
            /**
             * The initializer runs first, but the only constructor then overwrites it with its
             * viewType argument, so an instance built through that constructor holds the value
             * passed, not 1.
             */
            private int viewType = 1;
            /**
             * 大图
             */
            private String imagePath;
            /**
             * 小图
             */
            private String imagePathSmall;
            /**
             * 中图
             */
            private String imagePathMiddle;

            /**
             * The sole constructor takes all four values. Declaring it removes Java's implicit
             * no-argument constructor, so every instance created in code must supply the three
             * paths and a viewType.
             */
            public BannerBean(String imagePath, String imagePathSmall, String imagePathMiddle, int viewType) {
                this.imagePath = imagePath;
                this.imagePathSmall = imagePathSmall;
                this.imagePathMiddle = imagePathMiddle;
                this.viewType = viewType;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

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

        /**
         * One block of the goods description. It implements the multi-item entity interface of the
         * BaseRecyclerViewAdapterHelper library, whose multi-type adapter reads getItemType to
         * choose a view per item.
         */
        public static class GoodsDescListBean implements MultiItemEntity, Serializable {
            /**
             * 文本
             */
            public static final int SINGLE_TEXT = 0;
            /**
             * 视频
             */
            public static final int SINGLE_VIDEO = 1;
            /**
             * 图片
             */
            public static final int SINGLE_PHOTO = 2;

            private String url;
            private String imgUrl;
            private String desc;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            @Override
            public int getItemType() {
                // Checked first, so a block that has a description is shown as text even when it
                // also carries url and imgUrl.
                if (!EmptyUtils.isEmpty(desc)) { // 文本
                    return SINGLE_TEXT;
                }
                // Video needs both strings. A url without an imgUrl does not qualify and, lacking
                // an imgUrl, also misses the photo branch.
                if (!EmptyUtils.isEmpty(url) && !EmptyUtils.isEmpty(imgUrl)) { // 视频
                    return SINGLE_VIDEO;
                }
                if (!EmptyUtils.isEmpty(imgUrl)) { // 图片
                    return SINGLE_PHOTO;
                }
                // Fallback for blocks where all three strings are empty, and for a url with no
                // imgUrl. Such blocks render with the text layout.
                return SINGLE_TEXT;
            }
        }
    }

    /**
     * 开团用户信息对象
     */
    public static class MemberWithSuperTeamBean implements Serializable{

        /**
         * As a primitive it reads 0 when unset, a value that is neither of the note's two cases.
         */
        private int superTeamCount; //-1 无超级团否则大于1  超级团数
        private double superTeamDiscountPrice; //超级团最大折扣价格
        private String nickName; //组团会员名称
        /**
         * An id String independent of the outer groupTeamId. Neither setter updates the other.
         */
        private String superTeamId; //开团会员id

        public int getSuperTeamCount() {
            return superTeamCount;
        }

        public void setSuperTeamCount(int superTeamCount) {
            this.superTeamCount = superTeamCount;
        }

        public double getSuperTeamDiscountPrice() {
            return superTeamDiscountPrice;
        }

        public void setSuperTeamDiscountPrice(double superTeamDiscountPrice) {
            this.superTeamDiscountPrice = superTeamDiscountPrice;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSuperTeamId() {
            return superTeamId;
        }

        public void setSuperTeamId(String superTeamId) {
            this.superTeamId = superTeamId;
        }


    }

    /**
     * 拼团成功用户集合
     */
    public static class JoinSuccessListBean implements Serializable {

        /**
         * One success row. Both the team-buy and cut-price success lists use this shape.
         */
        private String avatar;
        private String memId;
        private String nickName;
        /**
         * An int with no unit shown here, and 0 until set.
         */
        private int successTimeAgo;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMemId() {
            return memId;
        }

        public void setMemId(String memId) {
            this.memId = memId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSuccessTimeAgo() {
            return successTimeAgo;
        }

        public void setSuccessTimeAgo(int successTimeAgo) {
            this.successTimeAgo = successTimeAgo;
        }
    }


    /**
     * 发圈素材
     */
    public static class CircleMaterialBean implements Serializable {

        /**
         * The circle material shown for the goods. Each field is set independently, and none is
         * derived from another.
         */
        private String avatarImg; //非空 用户头像
        private String content; //非空 发圈文案
        private String circleId; //非空 素材id
        private String nickName; //非空 昵称
        private String publishTime; //非空 发布时间
        private int publishCount; //非空 评论数量
        /**
         * Primitive boolean, so an unset value reads false and keeps the delete action hidden.
         */
        private boolean delCircleFlag; //非空 是否是本人发圈, 非本人则隐藏删除(不能删除他人)
        /**
         * Images used when videoUrl is empty, per the note on videoUrl. Null until set.
         */
        private List<ImagesBean> images; //图片

        /**
         * Returns videoUrl, declared just below, which is legal since a method may use a field
         * declared later.
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        private String videoUrl; //: 发圈视频，为空时展示图片

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCircleId() {
            return circleId;
        }

        public void setCircleId(String circleId) {
            this.circleId = circleId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public boolean isDelCircleFlag() {
            return delCircleFlag;
        }

        public void setDelCircleFlag(boolean delCircleFlag) {
            this.delCircleFlag = delCircleFlag;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Holds the same three image paths as BannerBean but has no viewType and no declared
         * constructor, so Java supplies a no-argument one.
         */
        public static class ImagesBean implements Serializable {

            /**
             * 原始图
             */
            private String imagePath;
            /**
             * 小图
             */
            private String imagePathSmall;
            /**
             * 中图
             */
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
     * 超级团信息
     */
    public static class SuperTeamInfoBean {

        private double amount;
        private int count;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
