/*
 * A calendar-cell value passed between Android components either as a Parcelable or as
 * Serializable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package zhx.application.bean.airtickets;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TicketLowerCalendarModel implements Serializable, Parcelable {
    public String go;
    public String back;
    public String rowColSelect;
    public String price;
    public String type;
    public boolean isSelected = false;  // 选中状态

    public TicketLowerCalendarModel() {}

    /**
     * Order matters: go, back, rowColSelect, price and type, then one byte that is nonzero for
     * selected. Reordering either side would shift values into the wrong fields.
     */
    protected TicketLowerCalendarModel(Parcel in) {
        go = in.readString();
        back = in.readString();
        rowColSelect = in.readString();
        price = in.readString();
        type = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * Android unmarshals this type through this static field. Without it, reading the object back
     * out of a Parcel fails.
     */
    public static final Creator<TicketLowerCalendarModel> CREATOR = new Creator<TicketLowerCalendarModel>() {
        @Override
        public TicketLowerCalendarModel createFromParcel(Parcel in) {
            return new TicketLowerCalendarModel(in);
        }

        @Override
        public TicketLowerCalendarModel[] newArray(int size) {
            return new TicketLowerCalendarModel[size];
        }
    };

    /**
     * Leaves back, rowColSelect and type null and isSelected false.
     */
    public TicketLowerCalendarModel(String go, String price) {
        this.go = go;
        this.price = price;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(go);
        dest.writeString(back);
        dest.writeString(rowColSelect);
        dest.writeString(price);
        dest.writeString(type);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
