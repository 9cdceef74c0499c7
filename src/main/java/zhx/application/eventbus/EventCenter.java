/*
 * Carries an event code together with a payload of any type.
 */
package zhx.application.eventbus;

/**
 * EventBus 事件：事件码加上随事件传递的数据。
 */
public class EventCenter<T> {
    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
