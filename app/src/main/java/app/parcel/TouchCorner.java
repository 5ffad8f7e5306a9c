/*
 * Which corner of a region a touch hit, or NONE.
 */
package app.parcel;

/**
 * Перечисление угловых зон касания.
 */
public enum TouchCorner {
    NONE, TOUCH_TOP_LEFT, TOUCH_TOP_RIGHT, TOUCH_BOT_LEFT, TOUCH_BOT_RIGHT;
}
