/*
 * Maps an order status code to its label, tab category, up to three button labels and an optional
 * overflow menu entry. Every lookup scans values() and calls status.equals, so a null code throws
 * NullPointerException. Unknown codes fall back to null for text, false for showMore and 1 for the
 * tab category. getDescByOrderList refines the "payed" label using shipment flags supplied by the
 * caller.
 */
package com.garnetor.mall.emun;

public enum OrderStatusEnum {

    /**
     * 维权订单
     **/
    SAFEGUARDING("refund_applied", "维权订单", 1, "", "", "", false, ""),

    /**
     * "交易关闭"
     **/
    CANCELED("canceled", "交易关闭", 1, "删除订单", "",  "", false, ""),

    /**
     * 交易成功
     **/
    CLOSED("closed", "交易成功", 1, "查看评价", "查看物流", "加入购物车", true, "删除订单"),

    /**
     * 待评价
     **/
    RECEIVED("received", "待评价", 2, "评价", "查看物流", "加入购物车", false, ""),

    /**
     * 待收货
     **/
    POSTED_OUT("posted_out", "待收货", 2, "确认收货", "查看物流", "加入购物车", true, "延迟收货"),

    /**
     * "待发货"
     **/
    PAYED("payed", "待发货", 3, "提醒发货", "", "", false, ""),

    /**
     * 待付款
     */
    PENDING("pending", "待付款", 1, "付款", "取消订单", "", false, ""),
    /**
     * The lone semicolon ends the constant list after PENDING's trailing comma.
     */
    ;

    /**
     * 订单状态： refund_applied：维权订单 pending：待付款 payed：待发货 posted_out：待收货 received：待评价
     * closed：交易成功 canceled：交易关闭
     */
    private String status;

    /**
     * 描述
     */
    private String desc;

    /**
     * 状态转换成int tab分类
     */
    private int intStatus;

    /**
     * 按钮1描述
     */
    private String button1;

    /**
     * 按钮2描述
     */
    private String button2;

    /**
     * 按钮3描述
     */
    private String button3;

    /**
     * 是否显示右上角更多
     */
    private boolean showMore;

    /**
     * The overflow menu entry; only CLOSED and POSTED_OUT have showMore set to true and a
     * non-empty entry, and every other state stores "".
     */
    private String showMoreMenuTxt;

    /**
     * intStatus groups states into tab categories: refund_applied, canceled, closed and pending
     * map to 1; received and posted_out map to 2; payed maps to 3.
     */
    OrderStatusEnum(String status, String desc, int intStatus,
                    String button1, String button2, String button3, boolean showMore, String showMoreMenuTxt) {
        this.status = status;
        this.desc = desc;
        this.intStatus = intStatus;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.showMore = showMore;
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton3() {
        return button3;
    }

    public void setButton3(String button3) {
        this.button3 = button3;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getShowMoreMenuTxt() {
        return showMoreMenuTxt;
    }

    public void setShowMoreMenuTxt(String showMoreMenuTxt) {
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    /**
     * Returns "" for a known state without a menu entry and null for an unknown code.
     */
    public static String showMoreTxt(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getShowMoreMenuTxt();
            }
        }

        return null;
    }

    public static boolean showMore(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.isShowMore();
            }
        }

        return false;
    }

    public static String getButton1(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getButton1();
            }
        }

        return null;
    }

    public static String getButton2(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getButton2();
            }
        }

        return null;
    }

    /**
     * Unlike the other lookups, this does not read a field; it is true for exactly four codes:
     * payed, posted_out, received and closed. A null code throws because status.equals is called
     * on it.
     */
    public static boolean showButton4(String status) {
        return status.equals(PAYED.getStatus()) || status.equals(POSTED_OUT.getStatus()) ||
                status.equals((RECEIVED.getStatus())) ||status.equals(CLOSED.getStatus());
    }

    public static String getButton3(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getButton3();
            }
        }

        return null;
    }

    public static String getDesc(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getDesc();
            }
        }

        return null;
    }

    /**
     * Only "payed" is refined. For example, ("payed", true, "registed") returns "部分发货", ("payed",
     * false, "registed") returns "配货中", and ("payed", false, null) returns "待发货". Every other
     * known code returns its plain label.
     */
    public static String getDescByOrderList(String status, boolean payedPartFlag, String erpStatus) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                // 待发货的状态下
                if (PAYED.status.equals(status)) {
                    // payedPartFlag is checked first, so a partial shipment takes priority over
                    // the "registed" ERP state.
                    if (payedPartFlag) {
                        return "部分发货";
                    } else if("registed".equals(erpStatus)) {
                        return "配货中";
                    } else {
                        return ose.getDesc();
                    }
                }

                return ose.getDesc();
            }
        }

        return null;
    }

    /**
     * An unknown code defaults to 1, the same tab category as pending or canceled. For example,
     * "payed" returns 3 and "foo" returns 1.
     */
    public static int getIntStatus(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getIntStatus();
            }
        }

        return 1;
    }
}
