package zhx.application.bean;

/**
 * 订单详情里的一段行程（OrderRouteAdapter 的一行）。
 */
public class OrderRoutes {
}
