/*
 * Describes one order in detail with 35 fields, 33 of them String, plus two nested holder types
 * and a separate nested OrderInfoBean. Access is through plain getters and setters with no checks
 * or conversion, so every field is null until set and accepts any text. Several raw values have a
 * parallel _str field: is_new_car, pay_type, pay_state, is_local and is_complete here, and
 * mortgage in the nested car holder. Nothing in the class derives one of a pair from the other, so
 * whoever fills the object must keep each pair consistent.
 */
package com.jg.beam;

public class GoldOrderinfo {

    private String id;
    private String follow_up_name;
    private String recommend_name;
    private String recommend_uid;
    /**
     * Paired with is_new_car_str below. Setting one leaves the other untouched, so the two can
     * disagree until both are set.
     */
    private String is_new_car;
    /**
     * creator_time, complete_time, appoint_complete_time and pay_time are all plain strings with
     * no parsing or validation. Ordering them or taking differences needs parsing first.
     */
    private String creator_time;
    private String buy_car_num;
    private String complete_time;
    /**
     * Spelled complete_pricce, as in GoldOrder, and the accessor names follow this spelling.
     */
    private String complete_pricce;
    /**
     * recommend_money, deposit_money and complete_pricce are text, so totals or comparisons need
     * parsing. Ordering them as text puts "100" before "20".
     */
    private String recommend_money;
    private String deposit_money;
    private String appoint_complete_time;
    private String is_local;
    private String is_complete;



    private String backstage_other;
    private String pay_state;
    private String pay_type;
    /**
     * Declared here as a String, while GoldOrder.order_type is a Double, so copying between the
     * two needs a conversion. It is also the only field that toString leaves out, and its
     * accessors come first in the class, ahead of the declaration order.
     */
    private String order_type;
    private String pay_time;
    private String caranswer_id;
    private String update_name;
    private String out_trade_no;
    /**
     * May be null; nothing here creates a default instance, and toString then prints null for it.
     */
    private ResponsibleInfoBean responsible_info;
    /**
     * CarInquiryInfoBean also has a uid field. The two are separate, and nothing here requires
     * them to match.
     */
    private String uid;
    private String buy_realname;
    private String mobile;
    private String realname;
    private String invite_realname;
    private String invite_mobile;
    /**
     * Refers to the 14-field GoldOrderinfo.CarInquiryInfoBean, not the 4-field
     * GoldOrder.CarInquiryInfoBean. Code that uses both must qualify the name.
     */
    private CarInquiryInfoBean car_inquiry_info;
    /**
     * The first of five _str fields. Each has only a getter and a setter, so none is computed from
     * its raw field and each must be set on its own.
     */
    private String is_new_car_str;
    private String pay_type_str;
    private String pay_state_str;
    private String is_local_str;
    private String is_complete_str;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFollow_up_name() {
        return follow_up_name;
    }

    public void setFollow_up_name(String follow_up_name) {
        this.follow_up_name = follow_up_name;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getRecommend_uid() {
        return recommend_uid;
    }

    public void setRecommend_uid(String recommend_uid) {
        this.recommend_uid = recommend_uid;
    }

    public String getIs_new_car() {
        return is_new_car;
    }

    public void setIs_new_car(String is_new_car) {
        this.is_new_car = is_new_car;
    }

    public String getCreator_time() {
        return creator_time;
    }

    public void setCreator_time(String creator_time) {
        this.creator_time = creator_time;
    }

    public String getBuy_car_num() {
        return buy_car_num;
    }

    public void setBuy_car_num(String buy_car_num) {
        this.buy_car_num = buy_car_num;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getComplete_pricce() {
        return complete_pricce;
    }

    public void setComplete_pricce(String complete_pricce) {
        this.complete_pricce = complete_pricce;
    }

    public String getRecommend_money() {
        return recommend_money;
    }

    public void setRecommend_money(String recommend_money) {
        this.recommend_money = recommend_money;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getAppoint_complete_time() {
        return appoint_complete_time;
    }

    public void setAppoint_complete_time(String appoint_complete_time) {
        this.appoint_complete_time = appoint_complete_time;
    }

    public String getIs_local() {
        return is_local;
    }

    public void setIs_local(String is_local) {
        this.is_local = is_local;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public String getBackstage_other() {
        return backstage_other;
    }

    public void setBackstage_other(String backstage_other) {
        this.backstage_other = backstage_other;
    }

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCaranswer_id() {
        return caranswer_id;
    }

    public void setCaranswer_id(String caranswer_id) {
        this.caranswer_id = caranswer_id;
    }

    public String getUpdate_name() {
        return update_name;
    }

    public void setUpdate_name(String update_name) {
        this.update_name = update_name;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public ResponsibleInfoBean getResponsible_info() {
        return responsible_info;
    }

    public void setResponsible_info(ResponsibleInfoBean responsible_info) {
        this.responsible_info = responsible_info;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBuy_realname() {
        return buy_realname;
    }

    public void setBuy_realname(String buy_realname) {
        this.buy_realname = buy_realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getInvite_realname() {
        return invite_realname;
    }

    public void setInvite_realname(String invite_realname) {
        this.invite_realname = invite_realname;
    }

    public String getInvite_mobile() {
        return invite_mobile;
    }

    public void setInvite_mobile(String invite_mobile) {
        this.invite_mobile = invite_mobile;
    }

    public CarInquiryInfoBean getCar_inquiry_info() {
        return car_inquiry_info;
    }

    public void setCar_inquiry_info(CarInquiryInfoBean car_inquiry_info) {
        this.car_inquiry_info = car_inquiry_info;
    }

    public String getIs_new_car_str() {
        return is_new_car_str;
    }

    public void setIs_new_car_str(String is_new_car_str) {
        this.is_new_car_str = is_new_car_str;
    }

    public String getPay_type_str() {
        return pay_type_str;
    }

    public void setPay_type_str(String pay_type_str) {
        this.pay_type_str = pay_type_str;
    }

    public String getPay_state_str() {
        return pay_state_str;
    }

    public void setPay_state_str(String pay_state_str) {
        this.pay_state_str = pay_state_str;
    }

    public String getIs_local_str() {
        return is_local_str;
    }

    public void setIs_local_str(String is_local_str) {
        this.is_local_str = is_local_str;
    }

    public String getIs_complete_str() {
        return is_complete_str;
    }

    public void setIs_complete_str(String is_complete_str) {
        this.is_complete_str = is_complete_str;
    }

    /**
     * Prints 34 of the 35 fields, leaving out order_type. As in GoldOrder, complete_pricce and
     * deposit_money appear without quotes while recommend_money is quoted, so a value of 300 shows
     * as complete_pricce=300 but recommend_money='300'.
     */
    @Override
    public String toString() {
        return "GoldOrderinfo{" +
                "id='" + id + '\'' +
                ", follow_up_name='" + follow_up_name + '\'' +
                ", recommend_name='" + recommend_name + '\'' +
                ", recommend_uid='" + recommend_uid + '\'' +
                ", is_new_car='" + is_new_car + '\'' +
                ", creator_time='" + creator_time + '\'' +
                ", buy_car_num='" + buy_car_num + '\'' +
                ", complete_time='" + complete_time + '\'' +
                ", complete_pricce=" + complete_pricce +
                ", recommend_money='" + recommend_money + '\'' +
                ", deposit_money=" + deposit_money +
                ", appoint_complete_time='" + appoint_complete_time + '\'' +
                ", is_local='" + is_local + '\'' +
                ", is_complete='" + is_complete + '\'' +
                ", backstage_other='" + backstage_other + '\'' +
                ", pay_state='" + pay_state + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", caranswer_id='" + caranswer_id + '\'' +
                ", update_name='" + update_name + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", responsible_info=" + responsible_info +
                ", uid='" + uid + '\'' +
                ", buy_realname='" + buy_realname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", realname='" + realname + '\'' +
                ", invite_realname='" + invite_realname + '\'' +
                ", invite_mobile='" + invite_mobile + '\'' +
                ", car_inquiry_info=" + car_inquiry_info +
                ", is_new_car_str='" + is_new_car_str + '\'' +
                ", pay_type_str='" + pay_type_str + '\'' +
                ", pay_state_str='" + pay_state_str + '\'' +
                ", is_local_str='" + is_local_str + '\'' +
                ", is_complete_str='" + is_complete_str + '\'' +
                '}';
    }

    /**
     * A static nested holder of three text fields that can be created without a GoldOrderinfo
     * instance. It overrides no toString, so it prints in Object's default form:
     * com.jg.beam.GoldOrderinfo$ResponsibleInfoBean, then @, then a hexadecimal hash code. That is
     * what appears for responsible_info in the outer toString.
     */
    public static class ResponsibleInfoBean {

        private String company;
        private String responsible_people;
        private String phone;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getResponsible_people() {
            return responsible_people;
        }

        public void setResponsible_people(String responsible_people) {
            this.responsible_people = responsible_people;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * A static nested holder with 14 text fields, unrelated to GoldOrder.CarInquiryInfoBean
     * despite the shared simple name. Its toString prints all 14 in declaration order, each in
     * single quotes.
     */
    public static class CarInquiryInfoBean {

        private String xid;
        /**
         * The raw value paired with mortgage_str. As with the outer _str fields, the two are set
         * independently and can differ.
         */
        private String mortgage;
        private String carname;
        private String cartype;
        private String colorout;
        private String colorin;
        private String price;
        private String address;
        private String other;
        private String uid;
        private String ischuli;
        private String configure;
        /**
         * Stored as given with no format check. Sorting these as strings matches time order only
         * if every value uses one fixed-width format.
         */
        private String createtime;
        private String mortgage_str;

        public String getXid() {
            return xid;
        }

        public void setXid(String xid) {
            this.xid = xid;
        }

        public String getMortgage() {
            return mortgage;
        }

        public void setMortgage(String mortgage) {
            this.mortgage = mortgage;
        }

        public String getCarname() {
            return carname;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getColorout() {
            return colorout;
        }

        public void setColorout(String colorout) {
            this.colorout = colorout;
        }

        public String getColorin() {
            return colorin;
        }

        public void setColorin(String colorin) {
            this.colorin = colorin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIschuli() {
            return ischuli;
        }

        public void setIschuli(String ischuli) {
            this.ischuli = ischuli;
        }

        public String getConfigure() {
            return configure;
        }

        public void setConfigure(String configure) {
            this.configure = configure;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMortgage_str() {
            return mortgage_str;
        }

        public void setMortgage_str(String mortgage_str) {
            this.mortgage_str = mortgage_str;
        }

        @Override
        public String toString() {
            return "CarInquiryInfoBean{" +
                    "xid='" + xid + '\'' +
                    ", mortgage='" + mortgage + '\'' +
                    ", carname='" + carname + '\'' +
                    ", cartype='" + cartype + '\'' +
                    ", colorout='" + colorout + '\'' +
                    ", colorin='" + colorin + '\'' +
                    ", price='" + price + '\'' +
                    ", address='" + address + '\'' +
                    ", other='" + other + '\'' +
                    ", uid='" + uid + '\'' +
                    ", ischuli='" + ischuli + '\'' +
                    ", configure='" + configure + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", mortgage_str='" + mortgage_str + '\'' +
                    '}';
        }
    }

    /**
     * A static nested holder whose periods is a primitive int. An unset value therefore reads 0
     * rather than null and cannot mark a missing value, while seller_percent stays text and starts
     * null.
     */
    public static class OrderInfoBean {

        private int periods;
        private String seller_percent;

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public String getSeller_percent() {
            return seller_percent;
        }

        public void setSeller_percent(String seller_percent) {
            this.seller_percent = seller_percent;
        }

        /**
         * periods is printed as a bare number and seller_percent in quotes, for example
         * OrderInfoBean{periods=12, seller_percent='5'}.
         */
        @Override
        public String toString() {
            return "OrderInfoBean{" +
                    "periods=" + periods +
                    ", seller_percent='" + seller_percent + '\'' +
                    '}';
        }
    }
}
