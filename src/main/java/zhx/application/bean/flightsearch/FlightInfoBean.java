/*
 * Models one flight result: either a single leg with its own times, airports, taxes and cabins, or
 * a connecting itinerary whose legs sit in the nested flights list. isConnectFlight decides which
 * case applies. The getSingleOrConnect methods use it to take departure data from the first leg
 * and arrival data from the last, and fall back to this object's own fields otherwise.
 * getAllCabins merges direct and connecting cabins into a fresh list. The isFit flags start false
 * and are only stored here, for filter code to set and read.
 */
package zhx.application.bean.flightsearch;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightInfoBean implements Serializable {
    private String addDays;
    private String adultfueltax;
    private String airLineName;
    private String airlineCompany;
    private String airporttax;//机建
    private String arrPortZhName;
    private String arriDate;//到达日期，比如：2017-10-11
    private String arrport;//到达机场，比如：CAN
    private String arrtime;//到达时间，比如：08:10
    private String cn;
    private String codeShare;//是否有一个共享注释，没有就为N，有就为Y
    private String codeShareInfo;//该值不为null的时候codeShare的值才是Y
    private String depPortZhName;
    private String deptime;//出发时间，比如：05:55
    private String flightNo;//该航段的航班号，比如：CZ3102
    private String flyTime;//该条线路飞行时差，比如：1h15m
    private String totalFlyTime;//该条线路飞行时差，比如：18h15m
    private String lineType;//是否直飞，值为：S
    private String meal;//机上是否提供食物，比如：N
    private String planezhname;//本次航班使用的机型的机型简称，比如：321
    private String stopnumber;//经停城市，只有中转第二程才会有该字段
    private String deptTerm; //出发航站楼
    private String arriTerm; //到达航站楼
    private String depDate; //出发日期

    /**
     * Direct cabins and connecting cabins are kept apart; getAllCabins is where they are joined.
     */
    private List<ClassInfoBean> cabins;
    private List<ClassInfoBean> connectingCabins;//中转舱位
    /**
     * Holds the legs of a connecting itinerary, each itself a FlightInfoBean. For a single-leg
     * flight this stays null, and isConnectFlight treats only a size of exactly two as connecting.
     */
    private List<FlightInfoBean> flights;
    /**
     * Departure airport code, the counterpart of arrport; the getSingleOrConnect pair reads these
     * two directly for single-leg flights.
     */
    private String depport;
    /**
     * The connecting time is only stored here; no method in this class computes it from the leg
     * times.
     */
    private String connectingTime; //中转各航班之间的时间差

    //筛选匹配状态
    private boolean isFitTime;//时间
    /**
     * All five match flags default to false, so a flight counts as unmatched for every filter
     * until the filter code sets them.
     */
    private boolean isFitCode;
    private boolean isFitClassType;//舱位
    private boolean isFitAirport;
    private boolean isFitPlaneType;

    public boolean isFitPlaneType() {
        return isFitPlaneType;
    }

    public void setFitPlaneType(boolean fitPlaneType) {
        isFitPlaneType = fitPlaneType;
    }

    public boolean isFitAirport() {
        return isFitAirport;
    }

    public void setFitAirport(boolean fitAirport) {
        isFitAirport = fitAirport;
    }

    public String getAddDays() {
        return addDays;
    }

    public void setAddDays(String addDays) {
        this.addDays = addDays;
    }

    public String getAdultfueltax() {
        return adultfueltax;
    }

    public void setAdultfueltax(String adultfueltax) {
        this.adultfueltax = adultfueltax;
    }

    public String getAirLineName() {
        return airLineName;
    }

    public void setAirLineName(String airLineName) {
        this.airLineName = airLineName;
    }

    public String getAirlineCompany() {
        return airlineCompany;
    }

    public void setAirlineCompany(String airlineCompany) {
        this.airlineCompany = airlineCompany;
    }

    public String getAirporttax() {
        return airporttax;
    }

    public void setAirporttax(String airporttax) {
        this.airporttax = airporttax;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getYq() {
        return yq;
    }

    public void setYq(String yq) {
        this.yq = yq;
    }

    private String yq;

    public String getArrPortZhName() {
        return arrPortZhName;
    }

    public void setArrPortZhName(String arrPortZhName) {
        this.arrPortZhName = arrPortZhName;
    }

    public String getArriDate() {
        return arriDate;
    }

    public void setArriDate(String arriDate) {
        this.arriDate = arriDate;
    }

    public String getArrtime() {
        return arrtime;
    }

    public void setArrtime(String arrtime) {
        this.arrtime = arrtime;
    }

    public String getCodeShare() {
        return codeShare;
    }

    public void setCodeShare(String codeShare) {
        this.codeShare = codeShare;
    }

    public String getCodeShareInfo() {
        return codeShareInfo;
    }

    public void setCodeShareInfo(String codeShareInfo) {
        this.codeShareInfo = codeShareInfo;
    }

    public String getDepPortZhName() {
        return depPortZhName;
    }

    public void setDepPortZhName(String depPortZhName) {
        this.depPortZhName = depPortZhName;
    }

    public String getDeptime() {
        return deptime;
    }

    public void setDeptime(String deptime) {
        this.deptime = deptime;
    }

    public String getFlightAirLineCode() {
        // Returns the first two characters of the flight number as the airline code, so CZ3102
        // gives CZ. A null or empty number gives an empty string, but a one-character number makes
        // substring throw.
        if (!TextUtils.isEmpty(getFlightNo())) {
            return getFlightNo().substring(0, 2);
        }
        return "";
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlyTime() {
        return flyTime;
    }

    public void setFlyTime(String flyTime) {
        this.flyTime = flyTime;
    }

    public String getTotalFlyTime() {
        return totalFlyTime;
    }

    public void setTotalFlyTime(String totalFlyTime) {
        this.totalFlyTime = totalFlyTime;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getConnectingTime() {
        return connectingTime;
    }

    public void setConnectingTime(String connectingTime) {
        this.connectingTime = connectingTime;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getPlanezhname() {
        return planezhname;
    }

    public void setPlanezhname(String planezhname) {
        this.planezhname = planezhname;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
    }

    public List<ClassInfoBean> getCabins() {
        return cabins;
    }

    public void setCabins(List<ClassInfoBean> cabins) {
        this.cabins = cabins;
    }


    public List<ClassInfoBean> getConnectingCabins() {
        return connectingCabins;
    }

    /**
     * @return 所有的舱位
     */
    public List<ClassInfoBean> getAllCabins() {
        // Builds a new list on each call, with direct cabins first and then connecting ones, and
        // skips either list when it is null. Adding to or removing from the result leaves both
        // fields untouched, although the cabin objects themselves are shared.
        List<ClassInfoBean> allCabins = new ArrayList<>();
        if (getCabins() != null) {
            allCabins.addAll(getCabins());
        }
        if (getConnectingCabins() != null) {
            allCabins.addAll(getConnectingCabins());
        }
        return allCabins;
    }

    public void setConnectingCabins(List<ClassInfoBean> connectingCabins) {
        this.connectingCabins = connectingCabins;
    }

    public List<FlightInfoBean> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightInfoBean> flights) {
        this.flights = flights;
    }

    public String getArriTerm() {
        return arriTerm;
    }

    public void setArriTerm(String arriTerm) {
        this.arriTerm = arriTerm;
    }

    public String getDeptTerm() {
        return deptTerm;
    }

    public void setDeptTerm(String deptTerm) {
        this.deptTerm = deptTerm;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public boolean isFitTime() {
        return isFitTime;
    }

    public void setFitTime(boolean fitTime) {
        isFitTime = fitTime;
    }

    public boolean isFitCode() {
        return isFitCode;
    }

    public void setFitCode(boolean fitCode) {
        isFitCode = fitCode;
    }

    public boolean isFitClassType() {
        return isFitClassType;
    }

    public void setFitClassType(boolean fitClassType) {
        isFitClassType = fitClassType;
    }

    public String getArrport() {
        return arrport;
    }

    public void setArrport(String arrport) {
        this.arrport = arrport;
    }

    public String getDepport() {
        return depport;
    }

    public void setDepport(String depport) {
        this.depport = depport;
    }

    /**
     * 是否中转航班
     *
     * @return true:中转 false:非中转
     */
    public boolean isConnectFlight() {
        // Only a leg count of exactly two means connecting; a null list, one leg, or three or more
        // legs all fall back to the single-flight fields.
        return flights != null && flights.size() == 2;
    }


    public FlightInfoBean getConnectFirstFlight() {
        // Throws if flights is null or empty, so callers check isConnectFlight first, as the
        // getSingleOrConnect methods do.
        return flights.get(0);
    }


    public FlightInfoBean getConnectLastFlight() {
        // Takes the last element, which for the two-leg case accepted by isConnectFlight is index
        // 1.
        return flights.get(flights.size() - 1);
    }


    public String getSingleOrConnectDepDate() {
        // When connecting, the departure date comes from the first leg; otherwise it comes from
        // this object's own depDate.
        if (isConnectFlight()) {
            return getConnectFirstFlight().getDepDate();
        }
        return getDepDate();
    }

    public String getSingleOrConnectDeptime() {
        // The departure time is read from the same first leg as the departure date, so the two
        // always describe the same leg.
        if (isConnectFlight()) {
            return getConnectFirstFlight().getDeptime();
        }
        return getDeptime();
    }


    public String getSingleOrConnectArriDate() {
        // The arrival date comes from the last leg, so an itinerary that lands on a later day
        // reports that leg's date.
        if (isConnectFlight()) {
            return getConnectLastFlight().getArriDate();
        }
        return getArriDate();
    }

    public String getSingleOrConnectArrtime() {
        // The arrival time is read from the last leg, matching getSingleOrConnectArriDate.
        if (isConnectFlight()) {
            return getConnectLastFlight().getArrtime();
        }
        return getArrtime();
    }

    public String getSingleOrConnectDepport() {
        // The departure airport code follows the same first-leg rule as the departure date and
        // time getters.
        if (isConnectFlight()) {
            return getConnectFirstFlight().getDepport();
        }
        return getDepport();
    }

    public String getSingleOrConnectArrport() {
        if (isConnectFlight()) {
            return getConnectLastFlight().getArrport();
        }
        return getArrport();
    }

    public String getSingleOrConnectDepportName() {
        // Airport names use the same split, taking the first leg for departure and the last leg
        // for arrival.
        if (isConnectFlight()) {
            return getConnectFirstFlight().getDepPortZhName();
        }
        return getDepPortZhName();
    }

    public String getSingleOrConnectArrportName() {
        if (isConnectFlight()) {
            return getConnectLastFlight().getArrPortZhName();
        }
        return getArrPortZhName();
    }

    public String getSingleOrConnectFlightNo() {
        // Joins every leg's flight number with a slash, so legs CZ3102 and CZ3456 give
        // CZ3102/CZ3456. The separator is added only once the builder already holds text, so an
        // empty first number produces no slash before the next one.
        if (isConnectFlight()) {
            StringBuilder flightNo = new StringBuilder();
            for (FlightInfoBean flightInfo : getFlights()) {
                if (!flightNo.toString().isEmpty()) {
                    flightNo.append("/");
                }
                flightNo.append(flightInfo.getFlightNo());
            }
            return flightNo.toString();
        }
        return getFlightNo();
    }
}
