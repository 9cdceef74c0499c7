package server;

/**
 * Part of the airline server stand-in: one area of the app (start, login, flights...) registers
 * its endpoints with {@link AirlineServer#route}. Each area is listed once in {@link Areas}.
 */
public interface Area {
    void register(AirlineServer server);
}
