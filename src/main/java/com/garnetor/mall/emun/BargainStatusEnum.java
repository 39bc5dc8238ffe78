/*
 * Maps a bargain status code such as "cutting" or "complete" to its description and button label,
 * and builds the HTML-styled progress text for a bargain. Each single-code lookup walks values()
 * and calls status.equals on the given code, so a null code throws NullPointerException and an
 * unmatched code returns null. Both getLowestAmount overloads instead call equals on the
 * constant's own code, so null or unknown codes safely fall through to an empty string.
 */
package com.garnetor.mall.emun;

public enum BargainStatusEnum {

    /** 砍价中 **/
    CUTTING("cutting", "砍价中", "继续分享砍价"),

    /** 砍价完成 **/
    COMPLETE("complete", "砍价完成", "提交订单");

    /**
     * 砍价状态：cutting 砍价中，complete 砍价完成
     */
    private String status;

    /**
     * 砍价描述
     */
    private String desc;

    /**
     * 按钮描述
     */
    private String buttonStr;

    BargainStatusEnum(String status, String desc, String buttonStr) {
        this.status = status;
        this.desc = desc;
        this.buttonStr = buttonStr;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The setters write to the shared enum constant itself, so a changed value is seen by every
     * later lookup for as long as the process runs.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    /**
     * A linear scan over the two constants; for example, "complete" returns "提交订单", while
     * "expired" returns null.
     */
    public static String getButtonStr(String status) {
        for (BargainStatusEnum bse : BargainStatusEnum.values()) {
            if (status.equals(bse.getStatus())) {
                return bse.getButtonStr();
            }
        }

        return null;
    }

    public static String getDesc(String status) {
        for (BargainStatusEnum bse : BargainStatusEnum.values()) {
            if (status.equals(bse.getStatus())) {
                return bse.getDesc();
            }
        }

        return null;
    }

    /**
     * Numbers are concatenated with Java's default double formatting, so 5 shows as "5.0" and
     * 0.1+0.2 shows as "0.30000000000000004". The cutting text shows both the amount already cut
     * and the lowest amount; the complete text shows only successCutPrice.
     */
    public static String getLowestAmount(String status, double lowestAmount, double successCutPrice) {
        if (CUTTING.getStatus().equals(status)) {
            // Values are wrapped in the red font tag, while the surrounding text uses #333333, so
            // the numbers stand out.
            String label1 = "<font color='#D42129'>" + successCutPrice + "</font>";
            String label2 = "<font color='#D42129'>" + lowestAmount + "</font>";

            return "<font color='#333333'>" + "已砍" + "</font>"
                    + label1 + "<font color='#333333'>元，最低可砍" + "</font>" + label2 + "<font color='#333333'>元" + "</font>";
        } else if (COMPLETE.getStatus().equals(status)) {
            String label1 = "<font color='#D42129'>" + successCutPrice + "</font>";

            return " <font color='#333333'>恭喜你，已成功砍掉" + "</font>"
                    + label1 + "<font color='#333333'>元,快去提交订单吧!" + "</font>";
        }

        return "";
    }

    /**
     * This overload differs only in its cutting branch, which shows cutCount in place of
     * successCutPrice. Its complete branch builds exactly the same text as the other overload, and
     * lowestAmount is ignored there.
     */
    public static String getLowestAmount(String status,int cutCount, double lowestAmount, double successCutPrice) {
        if (CUTTING.getStatus().equals(status)) {
            String label1 = "<font color='#D42129'>" + cutCount + "</font>";
            String label2 = "<font color='#D42129'>" + lowestAmount + "</font>";

            return "<font color='#333333'>" + "再邀请" + "</font>"
                    + label1 + "<font color='#333333'>人,最低可砍" + "</font>" + label2 + "<font color='#333333'>元" + "</font>";
        } else if (COMPLETE.getStatus().equals(status)) {
            String label1 = "<font color='#D42129'>" + successCutPrice + "</font>";

            return " <font color='#333333'>恭喜你，已成功砍掉" + "</font>"
                    + label1 + "<font color='#333333'>元,快去提交订单吧!" + "</font>";
        }

        return "";
    }
}
