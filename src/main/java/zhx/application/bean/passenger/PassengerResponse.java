/*
 * Carries the PASSENGERS answer with getters only; no constructor or setter here assigns either
 * list, so each is null unless something fills the field.
 */
package zhx.application.bean.passenger;

import java.util.ArrayList;

import zhx.application.bean.common.CertTypeModel;

/**
 * PASSENGERS 的应答：用户的常用乘机人，和可选的证件类型（ikList）。
 */
public class PassengerResponse {
    private ArrayList<Passenger> passengers;
    private ArrayList<CertTypeModel> ikList;

    public ArrayList<Passenger> getPassengers() {
        return passengers;
    }

    public ArrayList<CertTypeModel> getIkList() {
        return ikList;
    }
}
