package zhx.application.util;

/**
 * Texts of a ticket's flight lines.
 */
public class TicketUtil {

    /**
     * The meal line of a meal code ("早餐", "午餐"... as AppUtil.getMeal gives it); for a flight
     * without a meal "无餐食" when showNone, else "".
     */
    public static String getFood(String meal, boolean showNone) {
        String food = AppUtil.getMeal(meal);
        // Called on the result directly, so the meal text must not be null here.
        if (food.isEmpty()) {
            return showNone ? "无餐食" : "";
        }
        return food;
    }
}
