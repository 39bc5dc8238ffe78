/*
 * Fixed title and body pairs for explanation dialogs, covering group-buy rules, commission notes
 * and withdrawal rules. The bodies use \n line breaks between numbered points, so the text view
 * must keep newlines for the layout to hold.
 */
package com.garnetor.mall.emun;

/**
 * 说明弹窗的标题和内容
 */
public enum DeclareEnum {

    GROUP_BUY_RULE("拼团规则", "1.选择拼团商品，开团或参与他人的团并完成支付；\n2.在规定时间内邀请好友参团，达到成团人数即拼团成功；\n3.超时未达到成团人数则拼团失败，货款将原路退回。"),

    GROUP_BUY_PLUS_RULE("拼团+规则", "1.拼团+每团名额有限，支付成功即占用名额；\n2.成团后按活动规则发放商品或奖励金；\n3.未拼中的用户货款原路退回，奖励金发放至钱包。"),

    PUSH_MONEY("推广佣金说明", "好友通过您分享的链接下单并确认收货后，您将获得对应的推广佣金，佣金以实际结算为准。"),

    ESTIMATE_COMISSION("预估佣金说明", "预估佣金为您推广的订单预计可得的佣金，订单确认收货且过了售后期后转为可提现佣金；订单退款的佣金将被扣除。"),

    COMISSION_TARGET("佣金目标说明", "佣金目标为您为自己设定的年度目标，每年只可设定一次，设定后当年不可更改。"),

    WITHDRAW("提现说明", "1.可提现金额满1元即可申请提现；\n2.提现将收取相应的服务费；\n3.提现申请审核通过后，款项将打到您绑定的账户。");

    private final String title;

    private final String content;

    DeclareEnum(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
