/*
 * Serializable team summary: direct and indirect agent and member counts, a total, a hasNextPage
 * flag, and a page of RowsBean members. Each RowsBean carries one member's profile, join and agent
 * times, spending and commission figures, the owner's remarks and links to the member's agent.
 * RowsBean is the row type used by MineTeamFragmentView, TeamProxySearchView and ProxyInfoView, so
 * a field change here reaches all three. All accessors just store and return values without
 * checks.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

public class MineTeamBean implements Serializable {


    /**
     * firstAgentCount : 团队内,直系团队代理的总人数
     * firstMemberCount : 团队内,直系团队成员的总人数
     * secondAgentCount : 团队内,旁系团队代理的总人数
     * secondMemberCount : 团队内,旁系团队成员的总人数
     * rows : [{"mid":"用户ID","nickname":"用户名称","headimage":"用户头像","remarkname":"备注名称","joindate":"入组时间","agent":"是否是代理","agenttime":"入组时间(当前是代理时)","remarkmobile":"备注号码","ordernum":"三个月消费单数","ordertotal":"三个育消费金额","lastthreemonthordertotal":"近三个月的付费总金币数","lastactiveon":"最后一次活跃时间","commission":"直接带来的佣金","remarkaddress":"备注地址","remarkinfo":"备注信息","membernum":"带来的下家会员数","level":"直系(1)或旁系(2)","agentid":"自己的代理ID","agentinvitecode":"自己的代理邀请码"}]
     * total : 总数
     * hasNextPage : hasNextPage
     */

    private int firstAgentCount;
    private int firstMemberCount;
    /**
     * Per the notes the second counts cover the indirect branch and the first counts the direct
     * one; the four are independent ints and no sum of them is kept.
     */
    private int secondAgentCount;
    private int secondMemberCount;
    /**
     * total is the overall count from the notes and is not derived from the four counts above or
     * from rows.size(); a page of 20 rows can come with a total of 135.
     */
    private int total;
    /**
     * Defaults to false when never set.
     */
    private boolean hasNextPage;
    /**
     * Null until set, so callers must check before iterating; an empty page is an empty list only
     * if the setter receives one.
     */
    private List<RowsBean> rows;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFirstAgentCount() {
        return firstAgentCount;
    }

    public void setFirstAgentCount(int firstAgentCount) {
        this.firstAgentCount = firstAgentCount;
    }

    public int getFirstMemberCount() {
        return firstMemberCount;
    }

    public void setFirstMemberCount(int firstMemberCount) {
        this.firstMemberCount = firstMemberCount;
    }

    public int getSecondAgentCount() {
        return secondAgentCount;
    }

    public void setSecondAgentCount(int secondAgentCount) {
        this.secondAgentCount = secondAgentCount;
    }

    public int getSecondMemberCount() {
        return secondMemberCount;
    }

    public void setSecondMemberCount(int secondMemberCount) {
        this.secondMemberCount = secondMemberCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Must stay Serializable: serializing a MineTeamBean walks rows, and a non-Serializable
     * element would throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {



        private String headimage;
        private String nickname;
        /**
         * joindate and agenttime are longs, while lastactiveon below is a String, so the two kinds
         * of time value are handled differently.
         */
        private long joindate;
        /**
         * commission, ordertotal and lastthreemonthordertotal are doubles; membernum and ordernum
         * are ints, all zero when unset.
         */
        private double commission;
        private int membernum;
        private long agenttime;
        private int ordernum;
        private double ordertotal;
        /**
         * Per the notes agenttime is the join time that applies when agent is true, so agenttime
         * is only meaningful for agents.
         */
        private boolean agent;
        /**
         * Per the notes 1 means direct and 2 means indirect; the int is not range-checked, and 0
         * means it was never set.
         */
        private int level;
        /**
         * mid identifies the member; agentid and agentinvitecode point to the member's own agent.
         */
        private String mid;
        private String agentid;
        /**
         * The remark fields hold the owner's notes on this member per the field notes; remarklabel
         * is not listed there.
         */
        private String remarkname;
        private String remarklabel;
        private String remarkmobile;
        private String remarkaddress;
        private String remarkinfo;
        private String agentinvitecode;
        /**
         * Per the notes, the paid coin total over the last three months, held as a double.
         */
        private double lastthreemonthordertotal;
        private String lastactiveon;


        /**
         * Not listed in the notes; a String that stays null until set.
         */
        private String registerinvitecodetype;

        public String getRegisterinvitecodetype() {
            return registerinvitecodetype;
        }

        public void setRegisterinvitecodetype(String registerinvitecodetype) {
            this.registerinvitecodetype = registerinvitecodetype;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getJoindate() {
            return joindate;
        }

        public void setJoindate(long joindate) {
            this.joindate = joindate;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getMembernum() {
            return membernum;
        }

        public void setMembernum(int membernum) {
            this.membernum = membernum;
        }

        public long getAgenttime() {
            return agenttime;
        }

        public void setAgenttime(long agenttime) {
            this.agenttime = agenttime;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public double getOrdertotal() {
            return ordertotal;
        }

        public void setOrdertotal(double ordertotal) {
            this.ordertotal = ordertotal;
        }

        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getAgentid() {
            return agentid;
        }

        public void setAgentid(String agentid) {
            this.agentid = agentid;
        }

        public String getRemarkname() {
            return remarkname;
        }

        public void setRemarkname(String remarkname) {
            this.remarkname = remarkname;
        }

        public String getRemarklabel() {
            return remarklabel;
        }

        public void setRemarklabel(String remarklabel) {
            this.remarklabel = remarklabel;
        }

        public String getRemarkmobile() {
            return remarkmobile;
        }

        public void setRemarkmobile(String remarkmobile) {
            this.remarkmobile = remarkmobile;
        }

        public String getRemarkaddress() {
            return remarkaddress;
        }

        public void setRemarkaddress(String remarkaddress) {
            this.remarkaddress = remarkaddress;
        }

        public String getRemarkinfo() {
            return remarkinfo;
        }

        public void setRemarkinfo(String remarkinfo) {
            this.remarkinfo = remarkinfo;
        }

        public String getAgentinvitecode() {
            return agentinvitecode;
        }

        public void setAgentinvitecode(String agentinvitecode) {
            this.agentinvitecode = agentinvitecode;
        }

        public double getLastthreemonthordertotal() {
            return lastthreemonthordertotal;
        }

        public void setLastthreemonthordertotal(double lastthreemonthordertotal) {
            this.lastthreemonthordertotal = lastthreemonthordertotal;
        }

        public String getLastactiveon() {
            return lastactiveon;
        }

        public void setLastactiveon(String lastactiveon) {
            this.lastactiveon = lastactiveon;
        }
    }
}
