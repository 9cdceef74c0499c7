package zhx.application.bean.serviceproviders;

import java.io.Serializable;

/**
 * One service provider of the provider list (SERVICE_PROVIDER). Codes as the list's filters send
 * them: type "0" agent, other selling; businessHours "0" part-day, other 7x24; ticketType a comma
 * list of "0" domestic and "1" international. general is the average score out of 10, empty
 * while nobody has rated it.
 */
public class ServiceResponse implements Serializable {
    private String gpCode;
    private String name;
    private String general;
    private String businessHours;
    private String ticketType;
    private String type;
    private String address;
    private String ticketSellerTel;

    public String getGpCode() {
        return gpCode;
    }

    public String getName() {
        return name;
    }

    public String getGeneral() {
        return general;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getTicketSellerTel() {
        return ticketSellerTel;
    }
}
