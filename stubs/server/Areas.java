package server;

/**
 * Part of the airline server stand-in: the list of areas whose endpoints it answers. Add one line
 * per area (kept sorted by class name).
 */
public class Areas {
    static Area[] all() {
        return new Area[]{
                new AccountArea(),
                new BaseDataArea(),
                new BookingArea(),
                new FlightsArea(),
                new HelpArea(),
                new IntlArea(),
                new MessageArea(),
                new OrdersArea(),
                new PassengersArea(),
                new ProvidersArea(),
                new SearchArea(),
                new StartArea(),
                new TicketsArea(),
                new UmesdkArea(),
        };
    }
}
