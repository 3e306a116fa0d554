/*
 * Carries one order record as mostly text fields, plus a Double order_type and a nested
 * CarInquiryInfoBean, all reached through plain getters and setters with no checks. Every field is
 * null until set. toString walks all 18 fields and hands the nested object to its own toString, so
 * a filled order prints on one line with its car details embedded.
 */
package com.jg.beam;

public class GoldOrder {

    private String out_trade_no;
    private String id;
    private String creator_time;
    private String pay_state;
    private String caranswer_id;
    private String is_new_car;
    /**
     * The field is spelled complete_pricce and its accessors follow that spelling, so callers must
     * use getComplete_pricce. GoldOrderinfo uses the same spelling.
     */
    private String complete_pricce;
    private String deposit_money;
    private String buy_car_num;
    /**
     * Holds the four-field CarInquiryInfoBean declared below, not GoldOrderinfo.CarInquiryInfoBean
     * with the same simple name. The two types are unrelated and cannot be assigned to each other.
     */
    private CarInquiryInfoBean car_inquiry_info;
    private String order_no;
    /**
     * A boxed Double rather than a double, so an order with no type keeps null instead of 0.0.
     * Unboxing it into a double while it is null throws NullPointerException, and a whole value
     * such as 2 prints as 2.0.
     */
    private Double order_type;
    private String order_name;
    private String pay_money;
    private String payresult;
    private String order_id;
    private String time;
    private String mobile;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreator_time() {
        return creator_time;
    }

    public void setCreator_time(String creator_time) {
        this.creator_time = creator_time;
    }

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public String getCaranswer_id() {
        return caranswer_id;
    }

    public void setCaranswer_id(String caranswer_id) {
        this.caranswer_id = caranswer_id;
    }

    public String getIs_new_car() {
        return is_new_car;
    }

    public void setIs_new_car(String is_new_car) {
        this.is_new_car = is_new_car;
    }

    public String getComplete_pricce() {
        return complete_pricce;
    }

    public void setComplete_pricce(String complete_pricce) {
        this.complete_pricce = complete_pricce;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getBuy_car_num() {
        return buy_car_num;
    }

    public void setBuy_car_num(String buy_car_num) {
        this.buy_car_num = buy_car_num;
    }

    public CarInquiryInfoBean getCar_inquiry_info() {
        return car_inquiry_info;
    }

    public void setCar_inquiry_info(CarInquiryInfoBean car_inquiry_info) {
        this.car_inquiry_info = car_inquiry_info;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public Double getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Double order_type) {
        this.order_type = order_type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPayresult() {
        return payresult;
    }

    public void setPayresult(String payresult) {
        this.payresult = payresult;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Unlike the other strings, complete_pricce, deposit_money and pay_money are appended without
     * quotes. A value of 12.5 therefore prints as complete_pricce=12.5, and a null one as
     * complete_pricce=null. car_inquiry_info prints through CarInquiryInfoBean.toString, or as
     * null when unset.
     */
    @Override
    public String toString() {
        return "GoldOrder{" +
                "out_trade_no='" + out_trade_no + '\'' +
                ", id='" + id + '\'' +
                ", creator_time='" + creator_time + '\'' +
                ", pay_state='" + pay_state + '\'' +
                ", caranswer_id='" + caranswer_id + '\'' +
                ", is_new_car='" + is_new_car + '\'' +
                ", complete_pricce=" + complete_pricce +
                ", deposit_money=" + deposit_money +
                ", buy_car_num='" + buy_car_num + '\'' +
                ", car_inquiry_info=" + car_inquiry_info +
                ", order_no='" + order_no + '\'' +
                ", order_type=" + order_type +
                ", order_name='" + order_name + '\'' +
                ", pay_money=" + pay_money +
                ", payresult='" + payresult + '\'' +
                ", order_id='" + order_id + '\'' +
                ", time='" + time + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    /**
     * A static nested holder, so it can be created without a GoldOrder instance. Its four text
     * fields start null, and its toString prints all four, each quoted.
     */
    public static class CarInquiryInfoBean {

        private String cartype;
        /**
         * Text, not a number, so any arithmetic on the price needs parsing first.
         */
        private String price;
        private String colorout;
        private String colorin;

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        @Override
        public String toString() {
            return "CarInquiryInfoBean{" +
                    "cartype='" + cartype + '\'' +
                    ", price='" + price + '\'' +
                    ", colorout='" + colorout + '\'' +
                    ", colorin='" + colorin + '\'' +
                    '}';
        }
    }
}
