/*
 * Holds a tree of feature switches and tuning values grouped by app area: common, login, driver
 * payment, home, sidebar and order. Each area is a static nested bean reached through a top-level
 * getter. Most areas split their settings again by service kind, through parallel taxi, express,
 * special and join fields. Every class is a mutable bean with an implicit no-argument constructor
 * and a getter and setter per field, with no logic or validation. Unset object fields stay null
 * and unset primitives read as false or 0, so callers must check each level before reading a leaf
 * value.
 */
package com.ellaria.gechuan.driver.data.entity;

import java.util.List;

public class ConfigValueEntity {

    /**
     * Each section is null until its setter is called. A chain such as
     * getCommon().getFaceRecognition().getTaxi().isLogin() can therefore throw a
     * NullPointerException at any of its levels.
     */
    private CommonBean common;
    private LoginBean login;
    private DriverPayBean driverPay;
    private HomeBean home;
    private SidebarBean sidebar;
    private OrderBean order;

    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    public LoginBean getLogin() {
        return login;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public DriverPayBean getDriverPay() {
        return driverPay;
    }

    public void setDriverPay(DriverPayBean driverPay) {
        this.driverPay = driverPay;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public SidebarBean getSidebar() {
        return sidebar;
    }

    public void setSidebar(SidebarBean sidebar) {
        this.sidebar = sidebar;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Settings shared across areas: two plain switches and one per-service face-recognition block.
     */
    public static class CommonBean {

        /**
         * Primitive flags read false when never set, so a missing value cannot be told apart from
         * an explicit off.
         */
        private boolean screenshots;
        private boolean privacyPolicy;
        /**
         * Null until set, so readers must check it before picking a service kind from it.
         */
        private FaceRecognitionBean faceRecognition;

        public boolean isScreenshots() {
            return screenshots;
        }

        public void setScreenshots(boolean screenshots) {
            this.screenshots = screenshots;
        }

        public boolean isPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(boolean privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public FaceRecognitionBean getFaceRecognition() {
            return faceRecognition;
        }

        public void setFaceRecognition(FaceRecognitionBean faceRecognition) {
            this.faceRecognition = faceRecognition;
        }
    }

    /**
     * Selects a FaceBean for one service kind. The four fields are independent and any of them may
     * be null. Setting one leaves the others unchanged, and the setters store whatever reference
     * they are given, so one instance may be shared by several kinds.
     */
    public static class FaceRecognitionBean {

        private FaceBean taxi;
        private FaceBean express;
        private FaceBean special;
        private FaceBean join;

        public FaceBean getSpecial() {
            return special;
        }

        public void setSpecial(FaceBean special) {
            this.special = special;
        }

        public FaceBean getExpress() {
            return express;
        }

        public void setExpress(FaceBean express) {
            this.express = express;
        }

        public FaceBean getTaxi() {
            return taxi;
        }

        public void setTaxi(FaceBean taxi) {
            this.taxi = taxi;
        }

        public FaceBean getJoin() {
            return join;
        }

        public void setJoin(FaceBean join) {
            this.join = join;
        }
    }

    /**
     * Face-recognition switches for one service kind: one boolean per flow that may call for it,
     * plus a duration. Each flag is read on its own and none implies another.
     */
    public static class FaceBean {

        private boolean login;
        private boolean depart;
        private boolean resetPassword;
        /**
         * An integer whose unit this class does not fix; it reads 0 when unset.
         */
        private int duration;

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isDepart() {
            return depart;
        }

        public void setDepart(boolean depart) {
            this.depart = depart;
        }

        public boolean isResetPassword() {
            return resetPassword;
        }

        public void setResetPassword(boolean resetPassword) {
            this.resetPassword = resetPassword;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Login options held as two independent boolean switches, each false by default.
     */
    public static class LoginBean {

        private boolean pwdComplexity;
        private boolean driverRegister;

        public boolean isPwdComplexity() {
            return pwdComplexity;
        }

        public void setPwdComplexity(boolean pwdComplexity) {
            this.pwdComplexity = pwdComplexity;
        }

        public boolean isDriverRegister() {
            return driverRegister;
        }

        public void setDriverRegister(boolean driverRegister) {
            this.driverRegister = driverRegister;
        }
    }

    /**
     * Payment options for each service kind, each held as a Channel that may be null.
     */
    public static class DriverPayBean {

        private Channel taxi;
        private Channel express;
        private Channel special;
        private Channel join;

        public Channel getSpecial() {
            return special;
        }

        public void setSpecial(Channel special) {
            this.special = special;
        }

        public Channel getExpress() {
            return express;
        }

        public void setExpress(Channel express) {
            this.express = express;
        }

        public Channel getTaxi() {
            return taxi;
        }

        public void setTaxi(Channel taxi) {
            this.taxi = taxi;
        }

        public Channel getJoin() {
            return join;
        }

        public void setJoin(Channel join) {
            this.join = join;
        }

        /**
         * One payment setting: an on switch and a list of integer codes, kept exactly as they were
         * set.
         */
        public static class Channel {

            private boolean on;
            /**
             * May be null or empty. The setter stores the given list reference, so later changes
             * made through that reference show through getChannel.
             */
            private List<Integer> channel;

            public boolean isOn() {
                return on;
            }

            public void setOn(boolean on) {
                this.on = on;
            }

            public List<Integer> getChannel() {
                return channel;
            }

            public void setChannel(List<Integer> channel) {
                this.channel = channel;
            }
        }

    }

    /**
     * Home-screen options; it holds only the heat map block, which is null until set.
     */
    public static class HomeBean {

        private HeatMapBean heatMap;

        public HeatMapBean getHeatMap() {
            return heatMap;
        }

        public void setHeatMap(HeatMapBean heatMap) {
            this.heatMap = heatMap;
        }

        /**
         * Heat map settings for each service kind, plus an all entry. Unlike the other per-service
         * groups, this one has no join field.
         */
        public static class HeatMapBean {

            private CardBean all;
            private CardBean taxi;
            private CardBean express;
            private CardBean special;

            public CardBean getAll() {
                return all;
            }

            public void setAll(CardBean all) {
                this.all = all;
            }

            public CardBean getSpecial() {
                return special;
            }

            public void setSpecial(CardBean special) {
                this.special = special;
            }

            public CardBean getExpress() {
                return express;
            }

            public void setExpress(CardBean express) {
                this.express = express;
            }

            public CardBean getTaxi() {
                return taxi;
            }

            public void setTaxi(CardBean taxi) {
                this.taxi = taxi;
            }

            /**
             * One heat map card: an on switch and two integers. range and interval carry no unit
             * here and read 0 when unset, so a caller using them as a size or a period must handle
             * 0.
             */
            public static class CardBean {

                private boolean on;
                private int range;
                private int interval;

                public boolean isOn() {
                    return on;
                }

                public void setOn(boolean on) {
                    this.on = on;
                }

                public int getRange() {
                    return range;
                }

                public void setRange(int range) {
                    this.range = range;
                }

                public int getInterval() {
                    return interval;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }
            }
        }


    }

    /**
     * Sidebar options for each service kind, each an InviteBean that may be null.
     */
    public static class SidebarBean {

        private InviteBean taxi;
        private InviteBean express;
        private InviteBean special;
        private InviteBean join;

        public InviteBean getSpecial() {
            return special;
        }

        public void setSpecial(InviteBean special) {
            this.special = special;
        }

        public InviteBean getExpress() {
            return express;
        }

        public void setExpress(InviteBean express) {
            this.express = express;
        }

        public InviteBean getTaxi() {
            return taxi;
        }

        public void setTaxi(InviteBean taxi) {
            this.taxi = taxi;
        }

        public InviteBean getJoin() {
            return join;
        }

        public void setJoin(InviteBean join) {
            this.join = join;
        }

        /**
         * Invite and withdrawal settings for one service kind, each field independent of the
         * others.
         */
        public static class InviteBean {

            private int invitePassenger;
            private boolean driverWithdrawal;
            /**
             * Stored by the reference given to the setter, and null when never set.
             */
            private List<Integer> withdrawalPeriod;

            public int getInvitePassenger() {
                return invitePassenger;
            }

            public void setInvitePassenger(int invitePassenger) {
                this.invitePassenger = invitePassenger;
            }

            public boolean isDriverWithdrawal() {
                return driverWithdrawal;
            }

            public void setDriverWithdrawal(boolean driverWithdrawal) {
                this.driverWithdrawal = driverWithdrawal;
            }

            public List<Integer> getWithdrawalPeriod() {
                return withdrawalPeriod;
            }

            public void setWithdrawalPeriod(List<Integer> withdrawalPeriod) {
                this.withdrawalPeriod = withdrawalPeriod;
            }
        }
    }

    /**
     * Order options; it wraps the per-service reminder block under remindType, which may be null.
     */
    public static class OrderBean {

        private RemindBean remindType;

        public RemindBean getRemindType() {
            return remindType;
        }

        public void setRemindType(RemindBean remindType) {
            this.remindType = remindType;
        }

    }

    /**
     * Holds an OrderRemind for each of the four service kinds; any of them may be null.
     */
    public static class RemindBean {

        private OrderRemind taxi;
        private OrderRemind express;
        private OrderRemind special;
        private OrderRemind join;

        public OrderRemind getSpecial() {
            return special;
        }

        public void setSpecial(OrderRemind special) {
            this.special = special;
        }

        public OrderRemind getExpress() {
            return express;
        }

        public void setExpress(OrderRemind express) {
            this.express = express;
        }

        public OrderRemind getTaxi() {
            return taxi;
        }

        public void setTaxi(OrderRemind taxi) {
            this.taxi = taxi;
        }

        public OrderRemind getJoin() {
            return join;
        }

        public void setJoin(OrderRemind join) {
            this.join = join;
        }
    }

    /**
     * Two independent order switches for one service kind, each false when unset.
     */
    public static class OrderRemind {

        private boolean rejectStationOrder;
        private boolean sameWayModel;

        public boolean isRejectStationOrder() {
            return rejectStationOrder;
        }

        public void setRejectStationOrder(boolean rejectStationOrder) {
            this.rejectStationOrder = rejectStationOrder;
        }

        public boolean isSameWayModel() {
            return sameWayModel;
        }

        public void setSameWayModel(boolean sameWayModel) {
            this.sameWayModel = sameWayModel;
        }
    }
}
