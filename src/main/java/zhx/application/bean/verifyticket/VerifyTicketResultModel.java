package zhx.application.bean.verifyticket;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 电子票查验结果: the passenger's ticket as the verification sheet prints it, and its flight
 * segments. Answered both to a verification by name and number and to a scanned sheet's URL.
 */
public class VerifyTicketResultModel implements Serializable {

    /**
     * One passenger per answer; the segments below are this passenger's.
     */
    private PassengerTicketVO passengerTicketVO;

    private ArrayList<SegmentPrintVO> segmentPrintVOs;

    public PassengerTicketVO getPassengerTicketVO() {
        return passengerTicketVO;
    }

    /**
     * Returns the held list itself, so changing it changes this model.
     */
    public ArrayList<SegmentPrintVO> getSegmentPrintVOs() {
        return segmentPrintVOs;
    }
}
