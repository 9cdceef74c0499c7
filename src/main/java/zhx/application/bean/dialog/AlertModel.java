/*
 * Carries the text, button labels, icon ids and dismissal flags for an alert dialog, and can be
 * passed between Android components as a Parcelable. The public constructors set only the content
 * and the two flags. The chained setters, each returning this, fill in the rest. writeToParcel and
 * the Parcel constructor must write and read the nine fields in the same order and with the same
 * types, or a restored model gets shifted values.
 */
package zhx.application.bean.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertModel implements Parcelable {
    /**
     * Rebuilds models through the protected Parcel constructor; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<AlertModel> CREATOR = new Creator<AlertModel>() {
        @Override
        public AlertModel createFromParcel(Parcel in) {
            return new AlertModel(in);
        }

        @Override
        public AlertModel[] newArray(int size) {
            return new AlertModel[size];
        }
    };
    private String title;
    private String content;
    private String confirmString;
    private String cancelString;
    /**
     * Defaults to false, so a model built from content alone is not dismissed by touching outside
     * it unless this is set.
     */
    private boolean isTouchSide = false;
    /**
     * Defaults to true; only the three-argument constructor or setCancel changes it.
     */
    private boolean isCancel = true;
    /**
     * The two drawable ids and gravity stay 0 until set, since no constructor takes them.
     */
    private int titleDrawableId;
    private int contentDrawableId;
    private int gravity;

    public AlertModel(String content) {
        this.content = content;
    }

    public AlertModel(String content, boolean isTouchSide) {
        this.content = content;
        this.isTouchSide = isTouchSide;
    }

    public AlertModel(String content, boolean isTouchSide, boolean isCancel) {
        this.content = content;
        this.isTouchSide = isTouchSide;
        this.isCancel = isCancel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, two flag
     * bytes, then three ints. Adding a field means changing both methods at the same position.
     */
    protected AlertModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        confirmString = in.readString();
        cancelString = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        isTouchSide = in.readByte() != 0;
        isCancel = in.readByte() != 0;
        titleDrawableId = in.readInt();
        contentDrawableId = in.readInt();
        gravity = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(confirmString);
        dest.writeString(cancelString);
        dest.writeByte((byte) (isTouchSide ? 1 : 0));
        dest.writeByte((byte) (isCancel ? 1 : 0));
        dest.writeInt(titleDrawableId);
        dest.writeInt(contentDrawableId);
        dest.writeInt(gravity);
    }

    /**
     * 设置取消当前标识
     *
     * @param cancel 取消标识
     * @return 当前对象
     */
    public AlertModel setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置标题
     */
    public AlertModel setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置内容
     */
    public AlertModel setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 获取确认按钮文字
     */
    public String getConfirmString() {
        return confirmString;
    }

    /**
     * 设置确认按钮文字
     */
    public AlertModel setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        return this;
    }

    /**
     * 获取取消按钮文字
     */
    public String getCancelString() {
        return cancelString;
    }

    /**
     * 设置取消按钮文字
     */
    public AlertModel setCancelString(String cancelString) {
        this.cancelString = cancelString;
        return this;
    }

    /**
     * 获取是否点击边界消失
     */
    public boolean isTouchSide() {
        return isTouchSide;
    }

    /**
     * 设置是否点击边界消失
     */
    public AlertModel setTouchSide(boolean touchSide) {
        isTouchSide = touchSide;
        return this;
    }

    /**
     * 获取标题图片
     */
    public int getTitleDrawableId() {
        return titleDrawableId;
    }

    public AlertModel setTitleDrawableId(int drawableId) {
        titleDrawableId = drawableId;
        return this;
    }

    /**
     * 获取文本位置
     */
    public int getGravity() {
        return gravity;
    }

    public AlertModel setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getContentDrawableId() {
        return contentDrawableId;
    }

    public AlertModel setContentDrawableId(int contentDrawableId) {
        this.contentDrawableId = contentDrawableId;
        return this;
    }
}
